/*
 * Wraps one nested RichText in a fixed node for the TL wire format. The body holds only the nested
 * text, written with encodeFull and read back with RichText.unsafeDecodeFull, so any RichText type
 * may be nested. Equality and hash pass straight to the wrapped text, so two nodes match exactly
 * when their contents match.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.custom.RichTextCustom
import com.mimezo.tgnet.AbstractSerializedData

class TextFixed(
    val text: RichText,
) : RichText {
    override val custom: RichTextCustom = RichTextCustom.create(this)
    override val constructor: Int get() = 1816074681
    /**
     * Equals the nested text's size, because the body holds nothing else.
     */
    override val encodedSize: Int get() = Tl.run { text.encodedSize() }
    override fun encodeBody(stream: AbstractSerializedData) {
        text.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFixed) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int =
        text.hashCode()

    override fun toString(): String =
        "TextFixed(text=$text)"

    companion object : TlMessageDecoder<TextFixed> {
        override val constructor: Int get() = 1816074681
        override fun unsafeDecodeBody(stream: AbstractSerializedData): TextFixed =
            TextFixed(
                text = RichText.unsafeDecodeFull(stream),
            )
    }
}
