/*
 * Models a rich-text node that links a nested RichText to an email string for the TL wire format.
 * encodeBody writes the nested text and then the email, and the companion decoder reads them back
 * in that same order. Equality and hashing compare both fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.custom.RichTextCustom
import com.mimezo.tgnet.AbstractSerializedData

class TextEmail(
    val text: RichText,
    val email: String,
) : RichText {
    override val custom: RichTextCustom = RichTextCustom.create(this)
    override val constructor: Int get() = -564523562
    /**
     * The size is the sum of both fields, which matches what encodeBody writes.
     */
    override val encodedSize: Int get() = Tl.run { text.encodedSize() + email.encodedSize() }
    override fun encodeBody(stream: AbstractSerializedData) {
        text.encodeFull(stream)
        // The email has to follow the text, because unsafeDecodeBody reads the text first.
        stream.writeString(email)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextEmail) return false
        if (text != other.text) return false
        if (email != other.email) return false
        return true
    }

    /**
     * For example, a text hash of 3 and an email hash of 7 give 3*31+7 = 100.
     */
    override fun hashCode(): Int =
        text.hashCode() * 31 + email.hashCode()

    override fun toString(): String =
        "TextEmail(text=$text, email=$email)"

    companion object : TlMessageDecoder<TextEmail> {
        override val constructor: Int get() = -564523562
        override fun unsafeDecodeBody(stream: AbstractSerializedData): TextEmail =
            TextEmail(
                text = RichText.unsafeDecodeFull(stream),
                email = stream.readString(true),
            )
    }
}
