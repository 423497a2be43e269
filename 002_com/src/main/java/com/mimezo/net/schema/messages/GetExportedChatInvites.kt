/*
 * Builds a request with a peer, an admin user, an optional date-and-link offset and a limit, and
 * parses its reply as ExportedChatInvites. encodeBody writes a flags word, then the peer, then the
 * admin, then the offset pair only when flag 4 is set, and finally the limit. The companion reads
 * the fields back in that same order. encodedSize must match those bytes plus the constructor id.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.net.schema.InputUser
import com.mimezo.net.schema.InputUserNull
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Returns - [ExportedChatInvites]
 * @see [ExportedChatInvites]
 */
data class GetExportedChatInvites (
  public var revoked: Boolean,
  public var peer: InputPeer,
  public var adminId: InputUser,
  public var offsetDate: Int?,
  public var offsetLink: String?,
  public var limit: Int
) : TlFunctionSingleton {
  constructor() : this(false, InputPeerNull, InputUserNull, null, null, 0)

  override val constructor: Int get() = 0xa2b5a3f6.toInt()

  override fun decodeResponse(stream: AbstractSerializedData): ExportedChatInvites =
      ExportedChatInvites.unsafeDecodeFull(stream)

  override fun encodeBody(stream: AbstractSerializedData) {
    // Bit 4 is set only when both offset values are present, so if either is null, neither value
    // is written.
    val flags: Int = if (offsetDate != null && offsetLink != null) 4 else 0
    stream.writeInt32(flags or (if (revoked) 8 else 0))
    peer.encodeFull(stream)
    adminId.encodeFull(stream)
    if (flags and 4 != 0) offsetDate!!.let { stream.writeInt32(it) }
    if (flags and 4 != 0) offsetLink!!.let { stream.writeString(it) }
    stream.writeInt32(limit)
  }

  override val encodedSize: Int get() {
    var size = 0
    size += 4
    val link = offsetLink
    if (offsetDate != null && link != null) {
      // String body plus its length prefix (1 byte below 254, else 4) and padding, then the date
      var linkSize = TlString.encodedSize(link)
      linkSize += if (linkSize < 254) 1 else 4
      // Example: if TlString.encodedSize gives 10, linkSize becomes 11 and the remainder is 3, so
      // one padding byte brings it to 12.
      val remainder = linkSize and 3
      size += linkSize + (if (remainder == 0) 0 else 4 - remainder)
      size += 4
    }
    size += peer.encodedSize
    size += adminId.encodedSize
    // The last two ints count the flags word and the limit, while the first size += 4 is the
    // constructor id.
    size += 4
    size += 4
    return size
  }

  public companion object : TlMessageDecoder<GetExportedChatInvites> {
    override val constructor: Int get() = 0xa2b5a3f6.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetExportedChatInvites {
      val flags = stream.readInt32(true)
      val revoked = flags and 8 != 0
      val peer = InputPeer.unsafeDecodeFull(stream)
      val adminId = InputUser.unsafeDecodeFull(stream)
      val offsetDate = if (flags and 4 != 0) stream.readInt32(true) else null
      val offsetLink = if (flags and 4 != 0) stream.readString(true) else null
      val limit = stream.readInt32(true)
      return GetExportedChatInvites(revoked,peer,adminId,offsetDate,offsetLink,limit)
    }
  }
}
