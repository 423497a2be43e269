/*
 * Holds a sticker set with a list of cover documents. encodeBody writes the set and then the
 * covers as a boxed vector, and unsafeDecodeBody reads them back in the same order through
 * TlVector.decodeBox.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlVector
import com.mimezo.tgnet.AbstractSerializedData

/**
 * A sticker set with several cover stickers.
 */
data class StickerSetMultiCovered(
    val set: StickerSet,
    val covers: ArrayList<Document>,
) : StickerSetCovered {
    override val constructor: Int get() = Companion.constructor

    /**
     * Constructor 4, plus the set's size, plus 8 bytes of vector framing, plus each cover's size.
     * An empty list still costs those 8 bytes.
     */
    override val encodedSize: Int
        get() = 4 +
            set.encodedSize +
            8 + covers.sumOf { it.encodedSize }

    override fun encodeBody(stream: AbstractSerializedData) {
        set.encodeFull(stream)
        TlVector.encodeBox(stream, covers) { it.encodeFull(stream) }
    }

    companion object : TlMessageDecoder<StickerSetMultiCovered> {
        override val constructor: Int = 872932635

        override fun unsafeDecodeBody(stream: AbstractSerializedData): StickerSetMultiCovered {
            val set = StickerSet.unsafeDecodeFull(stream)
            val covers = TlVector.decodeBox(stream) { Document.unsafeDecodeFull(stream) }
            return StickerSetMultiCovered(set, covers)
        }
    }
}
