/*
 * A placeholder input sticker set with constructor 0 that cannot be serialized: encoding and size
 * queries both throw UnsupportedOperationException.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

object InputStickerSetNull : InputStickerSet {
  override val constructor: Int
    get() = 0

  override fun encodeBody(stream: AbstractSerializedData) {
    throw UnsupportedOperationException()
  }

  override val encodedSize: Int
    get() {
      throw UnsupportedOperationException()
    }
}
