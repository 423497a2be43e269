/*
 * Encodes and decodes a company record as binary: a flags word, fixed fields, two strings and an
 * optional photo, which the companion decoder reads back in the same order. encodedSize predicts
 * the byte count and pads each string to a four-byte boundary. The encoder, encodedSize and the
 * decoder must agree on the flags bits, because those bits decide which optional parts are
 * present.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public data class Company(
  public var creator: Boolean,
  public var id: Int,
  public var accessHash: Long,
  public var title: String,
  public var shortName: String,
  public var photo: CompanyPhoto?,
  public var version: Int,
  public var date: Int,
) : TlType, TlMessage {
  override val constructor: Int
    get() = 843382274

  override fun encodeBody(stream: AbstractSerializedData) {
    // Bit 1 holds creator and bit 2 marks a photo. unsafeDecodeBody tests the same bits, so a new
    // optional field needs an unused bit in encodeBody, encodedSize and the decoder.
    val flags = (if (this.creator) 1 else 0) or (if (this.photo != null) 2 else 0)
    stream.writeInt32(flags)
    stream.writeInt32(this.id)
    stream.writeInt64(this.accessHash)
    stream.writeString(this.title)
    stream.writeString(this.shortName)
    // The photo is written with encodeFull rather than encodeBody, and encodedSize adds the
    // photo's whole encodedSize to match.
    this.photo?.encodeFull(stream)
    stream.writeInt32(this.version)
    stream.writeInt32(this.date)
  }

  override val encodedSize: Int get() = run {
    val sizePhoto = this.photo?.encodedSize ?: 0
    // Length prefix is one byte below 254 bytes, four bytes otherwise
    val sizeTitle =
      this.title?.let { val kteStringSize = TlString.encodedSize(it).let { size ->
        if (size < 254) size + 1 else size + 4 };
      val kteRemainder = kteStringSize and 3;
      // This pads the prefixed string to a multiple of four. A 5-byte title becomes 6 bytes with
      // its prefix, leaves remainder 2, and pads to 8. A 254-byte title becomes 258 and pads to
      // 260.
      kteStringSize +
      if (kteRemainder == 0) 0 else 4 - kteRemainder } ?: 0
    val sizeShortName =
      this.shortName?.let { val kteStringSize = TlString.encodedSize(it).let { size ->
        if (size < 254) size + 1 else size + 4 };
      val kteRemainder = kteStringSize and 3;
      kteStringSize +
      if (kteRemainder == 0) 0 else 4 - kteRemainder } ?: 0
    // The fields encodeBody writes itself total 4+4+8+4+4 = 24 bytes, so this constant counts four
    // bytes beyond them.
    28 +
    sizePhoto +
    sizeTitle +
    sizeShortName
  }

  public companion object : TlMessageDecoder<Company> {
    override val constructor: Int
      get() = 843382274

    override fun unsafeDecodeBody(stream: AbstractSerializedData): Company {
      val flags = stream.readInt32(true)
      val creator = (flags and 1 != 0)
      val hasPhoto = (flags and 2 != 0)
      val id = stream.readInt32(true)
      val accessHash = stream.readInt64(true)
      // The !! throws if readString returns null, so a missing title or short name fails the
      // decode instead of producing a Company.
      val title = stream.readString(true)!!
      val shortName = stream.readString(true)!!
      val photo = if (!hasPhoto) {
    	  null
    	} else {
    	  CompanyPhoto.unsafeDecodeFull(stream)
    	}
      val version = stream.readInt32(true)
      val date = stream.readInt32(true)

      return Company(
        creator,
        id,
        accessHash,
        title,
        shortName,
        photo,
        version,
        date,
      )
    }
  }
}
