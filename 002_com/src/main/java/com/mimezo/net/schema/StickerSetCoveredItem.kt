/*
 * Holds one sticker set with a single cover document and converts it to and from the wire.
 * encodedSize predicts the byte count, encodeBody writes the set and then the cover, and
 * unsafeDecodeBody reads them back in that same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * A sticker set with one cover sticker.
 */
data class StickerSetCoveredItem(
    val set: StickerSet,
    val cover: Document,
) : StickerSetCovered {
    override val constructor: Int get() = Companion.constructor

    /**
     * The 4 is this type's own constructor; each nested field counts its own constructor inside
     * its size.
     */
    override val encodedSize: Int
        get() = 4 +
            set.encodedSize +
            cover.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        set.encodeFull(stream)
        cover.encodeFull(stream)
    }

    companion object : TlMessageDecoder<StickerSetCoveredItem> {
        override val constructor: Int = 1678812626

        override fun unsafeDecodeBody(stream: AbstractSerializedData): StickerSetCoveredItem {
            val set = StickerSet.unsafeDecodeFull(stream)
            val cover = Document.unsafeDecodeFull(stream)
            return StickerSetCoveredItem(set, cover)
        }
    }
}
