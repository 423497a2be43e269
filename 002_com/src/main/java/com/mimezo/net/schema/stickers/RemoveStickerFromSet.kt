/*
 * Wraps a request that removes one sticker, given as an InputDocument, from its set. The body is
 * just that document's full encoding, and the reply is decoded as a StickerSet. The companion
 * decodes the same single field back into a request, and equals and hashCode depend only on the
 * sticker.
 */
package com.mimezo.net.schema.stickers

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputDocument
import com.mimezo.net.schema.messages.StickerSet
import com.mimezo.tgnet.AbstractSerializedData

class RemoveStickerFromSet(var sticker: InputDocument) : TlFunctionSingleton {
    override fun encodeBody(stream: AbstractSerializedData) {
        sticker.encodeFull(stream)
    }

    /**
     * The 4 counts a word outside encodeBody; the rest is the document's own size.
     */
    override val encodedSize: Int get() = 4 +
            sticker.encodedSize

    override fun toString(): String = "RemoveStickerFromSet(" +
            "sticker=$sticker" + ")"

    override val constructor: Int get() = -143257775

    override fun decodeResponse(stream: AbstractSerializedData): StickerSet =
        StickerSet.unsafeDecodeFull(stream)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveStickerFromSet) return false
        if (sticker != other.sticker) return false
        return true
    }

    override fun hashCode(): Int = sticker.hashCode()

    companion object : TlMessageDecoder<RemoveStickerFromSet> {
        override val constructor: Int get() = -143257775
        override fun unsafeDecodeBody(stream: AbstractSerializedData): RemoveStickerFromSet {
            return RemoveStickerFromSet(
                InputDocument.unsafeDecodeFull(stream),
            )
        }
    }
}
