/*
 * Builds a request that carries only a 64-bit hash and answers with FeaturedStickers. encodeBody
 * writes the hash after the constructor id, and the companion reads it back into a new instance.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Returns - [FeaturedStickers]
 * @see [FeaturedStickers]
 */
data class GetFeaturedStickers (
  public var hash: Long
) : TlFunctionSingleton {
  override val constructor: Int get() = 0x64780b14

  override fun decodeResponse(stream: AbstractSerializedData): FeaturedStickers =
      FeaturedStickers.unsafeDecodeFull(stream)

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(hash)
  }

  /**
   * The size is fixed at 12 bytes, the 4-byte constructor id plus the 8-byte hash, since there are
   * no optional fields.
   */
  override val encodedSize: Int get() {
    var size = 0
    size += 4
    size += 8
    return size
  }

  public companion object : TlMessageDecoder<GetFeaturedStickers> {
    override val constructor: Int get() = 0x64780b14

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetFeaturedStickers {
      val hash = stream.readInt64(true)
      return GetFeaturedStickers(hash)
    }
  }
}
