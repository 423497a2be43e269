/*
 * Models a remote call that takes a bot, a peer, a random 64-bit id and a start parameter string,
 * and whose reply is decoded as Updates. encodeBody writes the fields in a fixed order, and the
 * companion's unsafeDecodeBody must read them back in that same order. encodedSize must stay in
 * step with both. The instance and its companion report the same constructor number.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.net.schema.InputUser
import com.mimezo.net.schema.InputUserNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

public class StartBot(
  public var bot: InputUser,
  public var peer: InputPeer,
  public var randomId: Long,
  public var startParam: String
) : TlFunctionSingleton {
  /**
   * Fills each field with a null variant, zero or an empty string, so an instance can exist before
   * its fields are assigned.
   */
  public constructor() : this(InputUserNull, InputPeerNull, 0L, "")

  public override val constructor: Int
    get() = -421563528

  public override val encodedSize: Int get() = Tl {
    var size_0 = 0
    size_0 += bot.encodedSize()
    // This fixed 4 matches the whole size of StickerSetInstallResultSuccess, whose body is empty,
    // so it counts the constructor int written outside encodeBody. The 8 below is the randomId
    // long.
    size_0 += 4
    size_0 += peer.encodedSize()
    size_0 += 8
    size_0 += startParam.encodedSize()
    return@Tl size_0
  }

  public override fun encodeBody(stream: AbstractSerializedData): Unit {
    bot.encodeFull(stream)
    peer.encodeFull(stream)
    stream.writeInt64(randomId)
    stream.writeString(startParam)
  }

  public override fun decodeResponse(stream: AbstractSerializedData): Updates =
      Updates.unsafeDecodeFull(stream)

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StartBot) return false
    if (this.bot != other.bot) return false
    if (this.peer != other.peer) return false
    if (this.randomId != other.randomId) return false
    if (this.startParam != other.startParam) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = 0
    result = result * 31 + bot.hashCode()
    result = result * 31 + peer.hashCode()
    result = result * 31 + randomId.hashCode()
    result = result * 31 + startParam.hashCode()
    return result
  }

  public override fun toString(): String =
      "StartBot(bot=${bot}, peer=${peer}, randomId=${randomId}, startParam=${startParam})"

  public companion object : TlMessageDecoder<StartBot> {
    public override val constructor: Int = -421563528

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): StartBot {
      val _bot = InputUser.unsafeDecodeFull(stream)
      val _peer = InputPeer.unsafeDecodeFull(stream)
      val _randomId = stream.readInt64(true)
      // The !! turns a null from readString into a NullPointerException instead of a StartBot with
      // a null parameter.
      val _startParam = stream.readString(true)!!
      return StartBot(_bot, _peer, _randomId, _startParam)
    }
  }
}
