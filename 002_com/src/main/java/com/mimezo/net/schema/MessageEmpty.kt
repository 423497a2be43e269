/*
 * Encodes an empty message made of a flags word, an id and an optional peer, where flag value 1
 * marks the peer as present. encodeBody writes the flags, the id, then the peer. The companion
 * reads them in that same order, so both sides must change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class MessageEmpty(
  public var id: Int,
  public var peerId: Peer?,
) : Message {
  override val constructor: Int
    get() = -1868117372

  override val encodedSize: Int
    get() {
      // The constructor id plus the flags and id give 12 bytes when peerId is null; a peer adds
      // its own encodedSize.
      var tmp_ = 4
      tmp_ += peerId?.encodedSize ?: 0
      tmp_ += 8
      return tmp_
    }

  override fun encodeBody(stream: AbstractSerializedData) {
    val flag0 = if (peerId != null) 1 else 0
    stream.writeInt32(flag0)
    stream.writeInt32(id)
    peerId?.let { it.encodeFull(stream) }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MessageEmpty) return false
    if (id != other.id) return false
    if (peerId != other.peerId) return false
    return true
  }

  override fun hashCode(): Int {
    var tmp_ = 0
    tmp_ = 31 * tmp_ + id.hashCode()
    tmp_ = 31 * tmp_ + (peerId?.hashCode() ?: 0)
    return tmp_
  }

  override fun toString(): String {
    val tmp_ = StringBuilder()
    tmp_.append("MessageEmpty(")
    tmp_.append("id=")
    tmp_.append(id)
    tmp_.append(", ")
    tmp_.append("peerId=")
    tmp_.append(peerId)
    tmp_.append(')')
    return tmp_.toString()
  }

  public companion object : TlMessageDecoder<MessageEmpty> {
    override val constructor: Int
      get() = -1868117372

    override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageEmpty {
      val flag0 = stream.readInt32(true)
      val hasPeerId = (flag0 and 1) != 0
      val id = stream.readInt32(true)
      // With flag bit 1 clear the peer is null and no bytes are consumed after the id.
      val peerId = if (hasPeerId) Peer.unsafeDecodeFull(stream) else null
      return MessageEmpty(id, peerId)
    }
  }
}
