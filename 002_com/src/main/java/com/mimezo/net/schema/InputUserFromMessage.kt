/*
 * User reference built from a peer, a message id and a user id; the class encodes itself, and its
 * companion rebuilds it from a stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class InputUserFromMessage(
  public var peer: InputPeer,
  public var msgId: Int,
  public var userId: Long
) : InputUser {
  public override val constructor: Int = 0x1DA448E2.toInt()

  public override val encodedSize: Int
    get(): Int {
      // Four bytes for the constructor, then the peer's own size, four for msgId and eight for
      // userId; a 12-byte peer gives 28.
      var size = 4
      size += peer.encodedSize
      size += 4
      size += 8
      return size
    }

  public override fun encodeBody(stream: AbstractSerializedData) {
    // The write order peer, msgId, userId must match the reads in unsafeDecodeBody.
    peer.encodeFull(stream)
    stream.writeInt32(msgId)
    stream.writeInt64(userId)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InputUserFromMessage) return false

    if (peer != other.peer) return false
    if (msgId != other.msgId) return false
    if (userId != other.userId) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = peer.hashCode()
    result = 31 * result + msgId
    result = 31 * result + userId.hashCode()
    return result
  }

  public override fun toString(): String =
      "InputUserFromMessage(peer=$peer, msgId=$msgId, userId=$userId)"

  public companion object : TlMessageDecoder<InputUserFromMessage> {
    public override val constructor: Int = 0x1DA448E2.toInt()

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): InputUserFromMessage {
      // The peer is read through InputPeer.unsafeDecodeFull, mirroring encodeFull on the write
      // side, before the two fixed-width fields.
      val peer = InputPeer.unsafeDecodeFull(stream)
      val msgId = stream.readInt32(true)
      val userId = stream.readInt64(true)
      return  InputUserFromMessage(
              peer,
              msgId,
              userId
              )
    }
  }
}
