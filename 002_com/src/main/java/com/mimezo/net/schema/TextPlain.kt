/*
 * Holds a plain string as rich text, encoded after the constructor as a length-prefixed string
 * padded to four bytes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.custom.RichTextCustom
import com.mimezo.tgnet.AbstractSerializedData

data class TextPlain(
    var text: String = "",
) : RichText {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(text)
    }

    /**
     * custom is built once from this instance at construction and lies outside the data-class
     * properties. Reassigning text therefore does not rebuild it, and equals ignores it.
     */
    override val custom: RichTextCustom = RichTextCustom.create(this)
    override val constructor: Int get() = 0x744694E0

    override val encodedSize: Int
        get() {
            var size = 0
            size += 4
            // string bytes plus length prefix and padding
            var textSize = TlString.encodedSize(text)
            textSize += if (textSize < 254) 1 else 4
            val remainder = textSize and 3
            // Padding rounds up to a multiple of four. For example, 253 bytes plus 1 gives 254,
            // padded to 256; 254 bytes plus 4 gives 258, padded to 260.
            size += textSize + (if (remainder != 0) 4 - remainder else 0)
            return size
        }

    companion object: TlMessageDecoder<TextPlain> {
        override val constructor: Int get() = 0x744694E0

        override fun unsafeDecodeBody(stream: AbstractSerializedData): TextPlain {
            return TextPlain(
                text = stream.readString(true)!!,
            )
        }
    }
}
