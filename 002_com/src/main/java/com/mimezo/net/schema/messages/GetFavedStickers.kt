/*
 * Builds a request that carries only a 64-bit hash and parses its reply as FavedStickers. The body
 * is just that hash, and the companion decodes it back the same way.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class GetFavedStickers (
  public var hash: Long
) : TlFunctionSingleton {
  override val constructor: Int get() = 0x4f1aaa9.toInt()

  override fun decodeResponse(stream: AbstractSerializedData): FavedStickers =
      FavedStickers.unsafeDecodeFull(stream)

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(hash)
  }

  /**
   * The size is always 12 bytes: 4 for the constructor id and 8 for the hash.
   */
  override val encodedSize: Int get() {
    var size = 0
    size += 4
    size += 8
    return size
  }

  public companion object : TlMessageDecoder<GetFavedStickers> {
    override val constructor: Int get() = 0x4f1aaa9.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetFavedStickers {
      val hash = stream.readInt64(true)
      return GetFavedStickers(hash)
    }
  }
}
