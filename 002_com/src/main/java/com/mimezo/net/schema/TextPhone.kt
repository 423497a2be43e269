/*
 * Pairs a nested RichText with a phone string. encodeBody writes the text before the phone, and
 * the decoder reads them in that same order. encodedSize adds the padded string size to the nested
 * size.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.custom.RichTextCustom
import com.mimezo.tgnet.AbstractSerializedData

data class TextPhone(
    val text: RichText,
    val phone: String,
) : RichText {
    override fun encodeBody(stream: AbstractSerializedData) {
        text.encodeFull(stream)
        stream.writeString(phone)
    }

    override val custom: RichTextCustom = RichTextCustom.create(this)
    override val constructor: Int get() = 0x1CCB966A

    override val encodedSize: Int
        get() {
            var size = 0
            size += text.encodedSize
            size += 4
            // string bytes plus length prefix and padding
            var phoneSize = TlString.encodedSize(phone)
            // The length prefix is one byte below 254 bytes and four bytes otherwise. For example,
            // an 11-byte phone becomes 12 with remainder 0, so it needs no padding and takes 12
            // bytes.
            phoneSize += if (phoneSize < 254) 1 else 4
            val remainder = phoneSize and 3
            size += phoneSize + (if (remainder != 0) 4 - remainder else 0)
            return size
        }

    companion object: TlMessageDecoder<TextPhone> {
        override val constructor: Int get() = 0x1CCB966A

        override fun unsafeDecodeBody(stream: AbstractSerializedData): TextPhone {
            // If readString returns null, the !! operator turns it into a NullPointerException
            // rather than storing the null.
            return TextPhone(
                text = RichText.unsafeDecodeFull(stream) as RichText,
                phone = stream.readString(true)!!,
            )
        }
    }
}
