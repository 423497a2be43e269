/*
 * Builds a request that carries an approved flag, a peer and an optional link, writes it to an
 * AbstractSerializedData stream, and reads it back through the companion decoder. The companion
 * reads the fields in the order the writer uses: the flags word, then the peer, then the link only
 * when bit 1 is set. encodedSize has to agree byte for byte with what is written. The reply to
 * this request is read as Updates.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

/**
 * Request whose reply is decoded as Updates. A null link is not written at all; bit 1 of
 * flags records whether it is there.
 */
class HideAllChatJoinRequests(
  val approved: Boolean,
  val peer: InputPeer,
  val link: String?,
) : TlFunctionSingleton {
  /**
   * The companion object returns the same number, so encoding and decoding agree on which message
   * this is.
   */
  override val constructor: Int
    get() = -528091926

  override fun decodeResponse(stream: AbstractSerializedData): Updates {
    return Updates.unsafeDecodeFull(stream)
  }

  override val encodedSize: Int
    get() {
      // The first 4 bytes are the constructor number, which encodeBody does not write itself, and
      // the next 4 bytes are the flags word.
      var size = 8 // constructor + flags
      size += peer.encodedSize // peer
      if (link != null) {
        // length prefix is 1 byte below 254, otherwise 4 bytes, then padding
        var linkSize = TlString.encodedSize(link)
        // For example, if TlString.encodedSize gives 10, adding the 1-byte prefix makes 11, and
        // padding brings it to 12. If it gives 254, adding 4 makes 258, and padding brings it to
        // 260.
        linkSize += if (linkSize < 254) 1 else 4
        val remainder = linkSize and 3
        size += linkSize + if (remainder == 0) 0 else 4 - remainder // link
      }
      return size
    }

  override fun encodeBody(stream: AbstractSerializedData) {
    // Bit 0 holds approved and bit 1 marks a non-null link. The decoder tests the same bits, so
    // with approved true and a link present the word is 3.
    stream.writeInt32((if (approved) 1 else 0) or (if (link != null) 2 else 0)) // flags
    peer.encodeFull(stream) // peer
    // The link is written only when bit 1 was set above. Writing it without setting the bit would
    // make the decoder read the wrong bytes.
    run { if (link != null) stream.writeString(link) } // link
  }

  override fun hashCode(): Int {
    var result = approved.hashCode()
    result = 31 * result + peer.hashCode()
    result = 31 * result + (link?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HideAllChatJoinRequests) return false
    if (approved != other.approved) return false
    if (peer != other.peer) return false
    if (link != other.link) return false
    return true
  }

  override fun toString() = "HideAllChatJoinRequests(approved=$approved, peer=$peer, link=$link)"

  companion object : TlMessageDecoder<HideAllChatJoinRequests> {
    override val constructor: Int
      get() = -528091926

    override fun unsafeDecodeBody(stream: AbstractSerializedData): HideAllChatJoinRequests {
      val flags = stream.readInt32(true) // flags bits
      val approved = (flags and 1) != 0 // approved
      val hasLink = (flags and 2) != 0 // link
      val peer = InputPeer.unsafeDecodeFull(stream) // peer
      // The link is read only after the peer, so its place in the stream depends on the peer being
      // fully read first.
      val link = run { if (hasLink) stream.readString(true) else null } // link
      return HideAllChatJoinRequests(
        approved = approved,
        peer = peer,
        link = link,
      )
    }
  }
}
