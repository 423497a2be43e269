/*
 * Serializes and parses a request that sets a reaction on one message of a peer, with a flags word
 * marking the big option and whether a reaction string follows. encodeBody writes flags, peer,
 * message id and then the optional string, and unsafeDecodeBody reads them in that order.
 * encodedSize predicts the byte count, and decodeResponse parses the reply as Updates.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

public class SendReaction(
  public var big: Boolean = false,
  public var peer: InputPeer = InputPeerNull,
  public var msgId: Int = 0,
  public var reaction: String? = null,
) : TlFunctionSingleton {
  public override val encodedSize: Int get() {
    // These are 8 fixed bytes including the flags word, plus 4 for msgId; the optional string is
    // sized with its length prefix and padded to a multiple of 4.
    var result = 8 + 4
    with(Tl) {
      result += reaction?.let {
        // length prefix plus alignment padding
        var size = TlString.encodedSize(it)
        // Sizes under 254 add a 1-byte length prefix and others add 4. For example, if
        // TlString.encodedSize gives 5, size becomes 6, padding is 2, and the total is 8.
        if (size < 254) size += 1 else size += 4
        var padding = size and 3
        if (padding != 0) padding = 4 - padding
        size + padding
      } ?: 0
    }
    result += peer?.encodedSize ?: 0
    return result
  }

  public override fun encodeBody(stream: AbstractSerializedData): Unit {
    var flags: Int = 0
    with(Tl) {
      // Bit 1 is big and adds no body bytes; bit 0 only marks that reaction is written last.
      if (big) flags = flags or (1 shl 1)
      if (reaction != null) flags = flags or (1 shl 0)
    }
    stream.writeInt32(flags)
    (peer as TlMessage).encodeFull(stream)
    stream.writeInt32(msgId)
    (reaction)?.let {
      stream.writeString(it)
    }
  }

  public override val constructor: Int get() = 627641572

  public override fun decodeResponse(stream: AbstractSerializedData): Updates =
      Updates.unsafeDecodeFull(stream)

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SendReaction) return false
    if (big != other.big) return false
    if (peer != other.peer) return false
    if (msgId != other.msgId) return false
    if (reaction != other.reaction) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = big.hashCode() * 31 + (peer?.hashCode() ?: 0)
    result = result * 31 + msgId.hashCode()
    result = result * 31 + reaction.hashCode()
    return result
  }

  public override fun toString(): String =
      "SendReaction(big=" + big + ", peer=" + peer + ", msgId=" + msgId + ", reaction=" + reaction + ")"

  public companion object : TlMessageDecoder<SendReaction> {
    public override val constructor: Int get() = 627641572

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): SendReaction {
      val _flags = stream.readInt32(true)
      val big: Boolean
      val peer: InputPeer
      val msgId: Int
      val reaction: String?
      with(Tl) {
        big = (_flags and (1 shl 1)) != 0
        peer = InputPeer.unsafeDecodeFull(stream) as InputPeer
        msgId = stream.readInt32(true)
        // The string is read only when bit 0 was set, mirroring encodeBody, so a null reaction is
        // neither written nor read.
        reaction = if ((_flags and (1 shl 0)) != 0) stream.readString(true) else null
      }
      return SendReaction(big, peer, msgId, reaction)
    }
  }
}
