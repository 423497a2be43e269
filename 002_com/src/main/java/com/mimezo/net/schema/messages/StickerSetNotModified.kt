/*
 * Stands for a sticker set reply that carries no payload. The body is empty, so the encoded size
 * is just the 4-byte constructor, and decoding returns this one shared object.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object StickerSetNotModified :
    StickerSet,
    TlMessageDecoder<StickerSetNotModified> {
    override val constructor: Int = -738646805

    override val encodedSize: Int get() = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): StickerSetNotModified = StickerSetNotModified

    override fun toString(): String = "StickerSetNotModified"

    override fun encodeBody(stream: AbstractSerializedData) {
    }
}
