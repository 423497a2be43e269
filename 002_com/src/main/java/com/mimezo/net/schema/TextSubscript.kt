/*
 * Marks a nested RichText as subscript and serializes it: encodeBody writes the nested text in
 * full, and the companion decoder reads it back the same way.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.custom.RichTextCustom
import com.mimezo.tgnet.AbstractSerializedData

@kotlin.Suppress("EqualsOrHashCode")
data class TextSubscript(
    val text: RichText,
) : RichText {
    override fun encodeBody(stream: AbstractSerializedData) {
        text.encodeFull(stream)
    }

    /**
     * Nested size plus four bytes; this must match what encodeBody writes.
     */
    override val encodedSize: Int get() = text.encodedSize + 4

    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<TextSubscript> {
        override val constructor: Int get() = -311786236L.toInt()
        override fun unsafeDecodeBody(stream: AbstractSerializedData): TextSubscript = TextSubscript(
            text = RichText.unsafeDecodeFull(stream),
        )
    }

    override val custom: RichTextCustom = RichTextCustom.create(this)
}
