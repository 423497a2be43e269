/*
 * Underline wrapper around one nested RichText with the same layout as the other single-child
 * wrappers: the body is the nested text written in full, sized as its size plus four.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.custom.RichTextCustom
import com.mimezo.tgnet.AbstractSerializedData

@kotlin.Suppress("EqualsOrHashCode")
data class TextUnderline(
    val text: RichText,
) : RichText {
    override fun encodeBody(stream: AbstractSerializedData) {
        text.encodeFull(stream)
    }

    override val encodedSize: Int get() = text.encodedSize + 4

    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<TextUnderline> {
        override val constructor: Int get() = -1054465340L.toInt()
        /**
         * Reads only the nested text, exactly as encodeBody wrote it, with no other fields.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): TextUnderline = TextUnderline(
            text = RichText.unsafeDecodeFull(stream),
        )
    }

    override val custom: RichTextCustom = RichTextCustom.create(this)
}
