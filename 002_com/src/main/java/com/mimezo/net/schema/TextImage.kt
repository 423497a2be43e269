/*
 * Carries an inline image reference as fixed-width fields: a document id plus w and h.
 * unsafeDecodeBody must read them in the same order that encodeBody writes them.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.custom.RichTextCustom
import com.mimezo.tgnet.AbstractSerializedData

data class TextImage(
    val documentId: Long,
    val w: Int,
    val h: Int,
) : RichText {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(documentId)
        stream.writeInt32(w)
        stream.writeInt32(h)
    }

    override val custom: RichTextCustom = RichTextCustom.create(this)
    override val constructor: Int get() = 0x81CCF4F

    /**
     * The total is four bytes for the constructor, eight for documentId and four each for w and h:
     * 4 + 8 + 4 + 4 = 20.
     */
    override val encodedSize: Int get() = 20

    companion object: TlMessageDecoder<TextImage> {
        override val constructor: Int get() = 0x81CCF4F

        override fun unsafeDecodeBody(stream: AbstractSerializedData): TextImage {
            return TextImage(
                documentId = stream.readInt64(true),
                w = stream.readInt32(true),
                h = stream.readInt32(true),
            )
        }
    }
}
