/*
 * Holds one callback-query update and converts it to and from TL bytes. encodeBody writes a flags
 * word, then the fixed fields, then the optional byte array and string, and the companion's
 * unsafeDecodeBody reads them back in the same order. The flags word records which optional fields
 * are present, so both sides must agree on its bit values and on the field order. encodedSize
 * predicts the byte count from the same fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Arrays
import java.util.Objects

public class UpdateBotCallbackQuery(
  public var queryId: Long,
  public var userId: Long,
  public var peer: Peer,
  public var msgId: Int,
  public var chatInstance: Long,
  public var `data`: ByteArray?,
  public var gameShortName: String?,
) : Update {
  override fun encodeBody(stream: AbstractSerializedData) {
    val hasData = `data` != null
    val hasGameShortName = gameShortName != null
    // Example: data set and gameShortName null gives flags 1, and both set gives 3.
    val flags = (if (hasGameShortName) 2 else 0) or (if (hasData) 1 else 0)
    stream.writeInt32(flags)
    stream.writeInt64(queryId)
    stream.writeInt64(userId)
    peer.encodeFull(stream)
    stream.writeInt32(msgId)
    stream.writeInt64(chatInstance)
    if (hasData) {
      stream.writeByteArray(`data`!!)
    }
    if (hasGameShortName) {
      stream.writeString(gameShortName!!)
    }
  }

  override val encodedSize: Int get() {
    // Length prefix and padding of a TL byte string
    fun prefixedSize(length: Int): Int {
      // Worked: length 5 gives 6, padded to 8; length 254 gives 258, padded to 260; length 0 gives
      // 1, padded to 4.
      val prefixed = if (length < 254) length + 1 else length + 4
      val rem = prefixed and 3
      return prefixed + if (rem == 0) 0 else 4 - rem
    }
    val dataSize = `data`?.let { prefixedSize(it.size) } ?: 0
    val gameShortNameSize = gameShortName?.let { prefixedSize(TlString.encodedSize(it)) } ?: 0
    // Null optional fields add 0 bytes, matching encodeBody, which skips them.
    return 8 +
        dataSize +
        gameShortNameSize +
        16 +
        peer.encodedSize +
        12
  }

  /**
   * Arrays.equals compares data by content, where == on a ByteArray compares identity; hashCode
   * uses Arrays.hashCode so that equal objects hash alike.
   */
  override fun equals(other: Any?): Boolean =
      other is UpdateBotCallbackQuery && queryId == other.queryId && userId == other.userId &&
          peer == other.peer && msgId == other.msgId && chatInstance == other.chatInstance &&
          Arrays.equals(`data`, other.`data`) && gameShortName == other.gameShortName

  override fun hashCode(): Int = Objects.hash(queryId, userId, peer, msgId, chatInstance,
      Arrays.hashCode(`data`), gameShortName)

  override val constructor: Int get() = -1177566067

  override fun toString(): String =
      "UpdateBotCallbackQuery(queryId=$queryId, userId=$userId, peer=$peer, msgId=$msgId, chatInstance=$chatInstance, data=${Arrays.toString(`data`)}, gameShortName=$gameShortName)"

  public companion object : TlMessageDecoder<UpdateBotCallbackQuery> {
    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateBotCallbackQuery {
      val flags = stream.readInt32(true)
      val hasData = (flags and 1) != 0
      val hasGameShortName = (flags and 2) != 0
      val queryId = stream.readInt64(true)
      val userId = stream.readInt64(true)
      val peer = Peer.unsafeDecodeFull(stream)
      val msgId = stream.readInt32(true)
      val chatInstance = stream.readInt64(true)
      // data must be read before gameShortName, matching the order in which encodeBody writes
      // them.
      val `data` = if (hasData) stream.readByteArray(true) else null
      val gameShortName = if (hasGameShortName) stream.readString(true) else null
      return UpdateBotCallbackQuery(queryId, userId, peer, msgId, chatInstance, `data`, gameShortName)
    }

    override val constructor: Int get() = -1177566067

    override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): UpdateBotCallbackQuery =
        super.unsafeDecodeFull(constructor, stream) as UpdateBotCallbackQuery
  }
}
