/*
 * Decodes the polymorphic sticker-set-with-covers type. Once a constructor number has been read,
 * the companion's unsafeDecodeFull picks the matching subclass and hands it the rest of the
 * stream. Any other number throws UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * A sticker set as shown in lists: one cover or several.
 */
sealed interface StickerSetCovered : TlType, TlMessage {
    companion object : TlDecoder<StickerSetCovered> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): StickerSetCovered =
            when (constructor.toInt()) {
                1678812626 -> StickerSetCoveredItem.unsafeDecodeBody(stream)
                872932635 -> StickerSetMultiCovered.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
    }
}
