/*
 * Wraps one nested RichText. encodeBody writes it with the full encode call, and the companion
 * reads it back with the full decode call.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.custom.RichTextCustom
import com.mimezo.tgnet.AbstractSerializedData

data class TextItalic(
    val text: RichText,
) : RichText {
    override fun encodeBody(stream: AbstractSerializedData) {
        text.encodeFull(stream)
    }

    override val custom: RichTextCustom = RichTextCustom.create(this)
    override val constructor: Int get() = -0x26ED5A64

    /**
     * The nested size already counts that value's own constructor, as TextImage's 20 does, so only
     * this wrapper's 4 bytes are added. Wrapping a TextImage gives 24.
     */
    override val encodedSize: Int
        get() {
            var size = 0
            size += text.encodedSize
            size += 4
            return size
        }

    companion object: TlMessageDecoder<TextItalic> {
        override val constructor: Int get() = -0x26ED5A64

        override fun unsafeDecodeBody(stream: AbstractSerializedData): TextItalic {
            return TextItalic(
                text = RichText.unsafeDecodeFull(stream) as RichText,
            )
        }
    }
}
