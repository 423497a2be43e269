/*
 * Provides the single empty rich-text node, which is both the value and its own decoder: decoding
 * reads nothing from the stream and returns the same instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.custom.RichTextCustom
import com.mimezo.tgnet.AbstractSerializedData

object TextEmpty : RichText, TlMessageDecoder<TextEmpty> {
    override val custom: RichTextCustom = RichTextCustom.create(TextEmpty)
    override val constructor: Int get() = -599948721

    override fun unsafeDecodeBody(stream: AbstractSerializedData): TextEmpty =
        TextEmpty

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    /**
     * Fixed at 4, even though encodeBody writes nothing.
     */
    override val encodedSize: Int = 4
    override fun toString(): String = "TextEmpty"
}
