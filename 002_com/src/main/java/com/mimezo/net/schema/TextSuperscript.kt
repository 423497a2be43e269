/*
 * Marks a nested RichText as superscript; the instance reports the companion's constructor id, so
 * encoding and decoding share one value, and the body is just the nested text.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.custom.RichTextCustom
import com.mimezo.tgnet.AbstractSerializedData

@kotlin.Suppress("EqualsOrHashCode")
data class TextSuperscript(
    val text: RichText,
) : RichText {
    override fun encodeBody(stream: AbstractSerializedData) {
        text.encodeFull(stream)
    }

    override val encodedSize: Int get() = text.encodedSize + 4

    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<TextSuperscript> {
        override val constructor: Int get() = -939827711L.toInt()
        override fun unsafeDecodeBody(stream: AbstractSerializedData): TextSuperscript = TextSuperscript(
            text = RichText.unsafeDecodeFull(stream),
        )
    }

    /**
     * Created once per instance; text is already set here, since constructor properties initialize
     * before body properties.
     */
    override val custom: RichTextCustom = RichTextCustom.create(this)
}
