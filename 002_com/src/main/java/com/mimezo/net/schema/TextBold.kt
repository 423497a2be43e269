/*
 * Wraps one nested RichText as a bold node for the TL wire format. The body holds only the nested
 * text, written with encodeFull and read back through RichText.unsafeDecodeFull, so any RichText
 * type can be nested. Equality and hash pass straight to the wrapped text, so two bold nodes match
 * exactly when their contents match.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.custom.RichTextCustom
import com.mimezo.tgnet.AbstractSerializedData

class TextBold(
    val text: RichText,
) : RichText {
    override val custom: RichTextCustom = RichTextCustom.create(this)
    override val constructor: Int get() = 1730456516
    /**
     * The size is just the nested text's size, since the body carries nothing else.
     */
    override val encodedSize: Int get() = Tl.run { text.encodedSize() }
    override fun encodeBody(stream: AbstractSerializedData) {
        text.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextBold) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int =
        text.hashCode()

    override fun toString(): String =
        "TextBold(text=$text)"

    companion object : TlMessageDecoder<TextBold> {
        override val constructor: Int get() = 1730456516
        override fun unsafeDecodeBody(stream: AbstractSerializedData): TextBold =
            TextBold(
                text = RichText.unsafeDecodeFull(stream),
            )
    }
}
