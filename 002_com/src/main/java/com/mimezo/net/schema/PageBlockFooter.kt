/*
 * Wraps a single RichText as a footer page block; the body is just the text's full encoding, and
 * decoding reads one RichText back.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class PageBlockFooter(
    val text: RichText
) : PageBlock {

    override fun encodeBody(stream: AbstractSerializedData) {
        text.encodeFull(stream)
    }

    override val encodedSize: Int
        get() {
            var size = 0
            // Size is the text's own encoded size plus 4 for this block's constructor, which
            // encodeBody does not write itself.
            size += text.encodedSize
            // constructor
            size += 4
            return size
        }

    override val constructor: Int
        get() = PageBlockFooter.constructor

    companion object : TlMessageDecoder<PageBlockFooter> {
        override val constructor: Int = 1216809369

        override fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockFooter {
            return PageBlockFooter(
                RichText.unsafeDecodeFull(stream) as RichText
            )
        }
    }
}
