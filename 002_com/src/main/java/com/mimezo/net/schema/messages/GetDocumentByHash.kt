/*
 * Builds the request that looks up a Document by its SHA-256 digest, size and MIME type.
 * encodedSize mirrors encodeBody: two length-prefixed, padded TL strings around a 4-byte size,
 * plus the constructor id. The companion decodes the fields in write order.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Document
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Objects

data class GetDocumentByHash(
    public var sha256: ByteArray,
    public var size: Int,
    public var mimeType: String
) : TlFunctionSingleton {
  override val constructor: Int = 0x338e2464.toInt()

  override val encodedSize: Int
    get() {
      // TL byte strings: 1-byte length prefix below 254 bytes, otherwise 4, padded to a multiple of 4
      var sha256Size = sha256.size
      // Example: a 32-byte digest takes a 1-byte prefix, which makes 33 bytes.
      sha256Size += if (sha256Size < 254) 1 else 4
      // Rounds up to a multiple of 4, so 33 becomes 36.
      sha256Size += if (sha256Size and 3 == 0) 0 else 4 - (sha256Size and 3)
      var mimeTypeSize = TlString.encodedSize(mimeType)
      mimeTypeSize += if (mimeTypeSize < 254) 1 else 4
      // Example: if TlString.encodedSize gives 9 for the MIME type, the size becomes 10 and then
      // 12. The total is then 36 + 8 + 12 = 56.
      mimeTypeSize += if (mimeTypeSize and 3 == 0) 0 else 4 - (mimeTypeSize and 3)
      // constructor id and size
      var `$result`: Int = sha256Size + 8 + mimeTypeSize
      return `$result`
    }

  override fun equals(other: Any?): Boolean = other is GetDocumentByHash &&
        this.sha256 contentEquals other.sha256 &&
        this.size == other.size &&
        this.mimeType == other.mimeType

  /**
   * Hashes the array's contents to stay consistent with the contentEquals check in equals. The
   * generated data-class hashCode would use the array's identity hash.
   */
  override fun hashCode(): Int = Objects.hash(this.sha256.contentHashCode(), this.size, this.mimeType)

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeByteArray(sha256)
    stream.writeInt32(size)
    stream.writeString(mimeType)
  }

  override fun decodeResponse(stream: AbstractSerializedData): Document =
      Document.unsafeDecodeFull(stream)

  public companion object : TlMessageDecoder<GetDocumentByHash> {
    override val constructor: Int = 0x338e2464.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetDocumentByHash =
        GetDocumentByHash(
      sha256 = stream.readByteArray(true)!!,
      size = stream.readInt32(true),
      mimeType = stream.readString(true)!!
    )
  }
}
