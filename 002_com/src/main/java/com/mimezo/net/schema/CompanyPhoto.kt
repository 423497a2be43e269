/*
 * Encodes and decodes a company photo: a flags word, the photo id, an optional thumbnail byte
 * array and a dc id, which the companion reads back in the same order. Bit 1 of flags marks the
 * thumbnail, so the array is written and read only when it is present. equals, hashCode and
 * toString are overridden so that the array is compared and printed by content rather than by
 * identity.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Objects

public data class CompanyPhoto(
  public var photoId: Long,
  public var strippedThumb: ByteArray?,
  public var dcId: Int,
) : TlType, TlMessage {
  override val constructor: Int
    get() = 289787343

  override fun encodeBody(stream: AbstractSerializedData) {
    val flags = if (this.strippedThumb != null) 1 else 0
    stream.writeInt32(flags)
    stream.writeInt64(this.photoId)
    this.strippedThumb?.let {
    	stream.writeByteArray(it)
    }
    stream.writeInt32(this.dcId)
  }

  override val encodedSize: Int get() = run {
    // Length prefix is one byte below 254 bytes, four bytes otherwise
    val sizeStrippedThumb =
      this.strippedThumb?.let { val kteByteArraySize = it.size.let { size ->
        if (size < 254) size + 1 else size + 4 };
      val kteRemainder = kteByteArraySize and 3;
      kteByteArraySize +
      if (kteRemainder == 0) 0 else 4 - kteRemainder } ?: 0
    // Flags, photoId and dcId take 16 bytes, and the padded array is added on top. For example, a
    // 100-byte thumbnail gives 101 with its prefix and pads to 104, for 124 bytes in total.
    20 +
    sizeStrippedThumb
  }

  /**
   * Two photos with null thumbnails compare equal. One null thumbnail against a non-null one does
   * not.
   */
  override fun equals(other: Any?): Boolean =
    other is CompanyPhoto &&
    this.photoId == other.photoId &&
    this.strippedThumb.contentEquals(other.strippedThumb) &&
    this.dcId == other.dcId

  override fun hashCode(): Int = Objects.hash(photoId, strippedThumb.contentHashCode(), dcId)

  override fun toString(): String =
    "CompanyPhoto(photoId=$photoId, strippedThumb=${strippedThumb.contentToString()}, dcId=$dcId)"

  public companion object : TlMessageDecoder<CompanyPhoto> {
    override val constructor: Int
      get() = 289787343

    override fun unsafeDecodeBody(stream: AbstractSerializedData): CompanyPhoto {
      val flags = stream.readInt32(true)
      val hasStrippedThumb = (flags and 1 != 0)
      val photoId = stream.readInt64(true)
      val strippedThumb = if (!hasStrippedThumb) {
    	  null
    	} else {
    	  stream.readByteArray(true)
    	}
      val dcId = stream.readInt32(true)

      return CompanyPhoto(
        photoId,
        strippedThumb,
        dcId,
      )
    }
  }
}
