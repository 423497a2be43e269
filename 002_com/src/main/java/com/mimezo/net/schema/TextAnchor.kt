/*
 * Models a rich-text node that pairs a nested RichText with a name string for the TL wire format.
 * encodeBody writes the nested text and then the name, and the companion decoder reads them back
 * in that same order, so the two must stay in step. Equality and hashing compare both fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.custom.RichTextCustom
import com.mimezo.tgnet.AbstractSerializedData

class TextAnchor(
    val text: RichText,
    val name: String,
) : RichText {
    override val custom: RichTextCustom = RichTextCustom.create(this)
    override val constructor: Int get() = 894777186
    /**
     * Adds the sizes of both fields, in the same order that encodeBody writes them.
     */
    override val encodedSize: Int get() = Tl.run { text.encodedSize() + name.encodedSize() }
    override fun encodeBody(stream: AbstractSerializedData) {
        // The text has to come before the name, because unsafeDecodeBody reads the text first.
        text.encodeFull(stream)
        stream.writeString(name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextAnchor) return false
        if (text != other.text) return false
        if (name != other.name) return false
        return true
    }

    /**
     * Combines both field hashes: for example, a text hash of 2 and a name hash of 5 give 2*31+5 =
     * 67.
     */
    override fun hashCode(): Int =
        text.hashCode() * 31 + name.hashCode()

    override fun toString(): String =
        "TextAnchor(text=$text, name=$name)"

    companion object : TlMessageDecoder<TextAnchor> {
        override val constructor: Int get() = 894777186
        override fun unsafeDecodeBody(stream: AbstractSerializedData): TextAnchor =
            TextAnchor(
                text = RichText.unsafeDecodeFull(stream),
                name = stream.readString(true),
            )
    }
}
