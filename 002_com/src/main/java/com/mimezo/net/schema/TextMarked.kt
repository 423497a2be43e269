/*
 * Wraps a single nested RichText, which is written by encodeFull and read back by
 * unsafeDecodeFull.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.custom.RichTextCustom
import com.mimezo.tgnet.AbstractSerializedData

data class TextMarked(
    val text: RichText,
) : RichText {
    override fun encodeBody(stream: AbstractSerializedData) {
        text.encodeFull(stream)
    }

    override val custom: RichTextCustom = RichTextCustom.create(this)
    override val constructor: Int get() = 0x34B8621

    /**
     * The wrapper adds only its own 4-byte constructor, so a marked TextImage takes 20 + 4 = 24
     * bytes.
     */
    override val encodedSize: Int
        get() {
            var size = 0
            size += text.encodedSize
            size += 4
            return size
        }

    companion object: TlMessageDecoder<TextMarked> {
        override val constructor: Int get() = 0x34B8621

        /**
         * The decoded value is cast to RichText, so any other type read from the stream throws
         * ClassCastException here.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): TextMarked {
            return TextMarked(
                text = RichText.unsafeDecodeFull(stream) as RichText,
            )
        }
    }
}
