/*
 * Groups the stickered media kinds, a document or a photo, and decodes either one from a
 * constructor that has already been read; any other value raises UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface InputStickeredMedia : TlType, TlMessage {
  companion object : TlDecoder<InputStickeredMedia> {
    /**
     * The unsigned constructor is matched against signed Int values.
     */
    override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): InputStickeredMedia = when (constructor.toInt()) {
      70813275 -> InputStickeredMediaDocument.unsafeDecodeBody(stream)

      1251549527 -> InputStickeredMediaPhoto.unsafeDecodeBody(stream)

      else -> throw UnknownConstructor(constructor, intArrayOf(), null)
    }
  }
}
