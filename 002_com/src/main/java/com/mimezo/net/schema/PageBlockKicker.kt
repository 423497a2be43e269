/*
 * Kicker page block around one RichText, encoded and decoded the same way as the header and footer
 * blocks, with only the nested text forming the body.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class PageBlockKicker(
    val text: RichText
) : PageBlock {

    override fun encodeBody(stream: AbstractSerializedData) {
        text.encodeFull(stream)
    }

    override val encodedSize: Int
        get() {
            var size = 0
            size += text.encodedSize
            // constructor
            size += 4
            return size
        }

    override val constructor: Int
        get() = PageBlockKicker.constructor

    companion object : TlMessageDecoder<PageBlockKicker> {
        override val constructor: Int = 504660880

        /**
         * The cast assumes the decoded message is a RichText; any other type throws
         * ClassCastException.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockKicker {
            return PageBlockKicker(
                RichText.unsafeDecodeFull(stream) as RichText
            )
        }
    }
}
