/*
 * Serializes and parses a paragraph page block that holds one rich text, whose full encoding
 * follows the 4-byte constructor id. encodedSize, encodeBody and unsafeDecodeBody must stay in
 * step.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class PageBlockParagraph(
    public val text: RichText,
) : PageBlock {

    override public val constructor: Int
        get() = 1182402406

    override val encodedSize: Int get() {
        var res = 0
        res += 4 // constructor
        res += text.encodedSize
        return res
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        text.encodeFull(stream)
    }

    public companion object : TlMessageDecoder<PageBlockParagraph> {
        override public fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockParagraph {
            // The cast throws if the next decoded object is not a RichText.
            val text = RichText.unsafeDecodeFull(stream) as RichText
            return PageBlockParagraph(text)
        }

        override val constructor: Int
            get() = 1182402406
    }
}
