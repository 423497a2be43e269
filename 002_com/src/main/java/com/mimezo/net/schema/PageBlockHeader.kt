/*
 * Page block holding one RichText as a header; encodeBody delegates entirely to the text, and the
 * decoder rebuilds it from one RichText read.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class PageBlockHeader(
    val text: RichText
) : PageBlock {

    override fun encodeBody(stream: AbstractSerializedData) {
        text.encodeFull(stream)
    }

    override val encodedSize: Int
        get() {
            var size = 0
            // Adds 4 to the text's size for the header's constructor, so a text reporting 12 bytes
            // gives 16.
            size += text.encodedSize
            // constructor
            size += 4
            return size
        }

    override val constructor: Int
        get() = PageBlockHeader.constructor

    companion object : TlMessageDecoder<PageBlockHeader> {
        override val constructor: Int = -1076861716

        override fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockHeader {
            return PageBlockHeader(
                RichText.unsafeDecodeFull(stream) as RichText
            )
        }
    }
}
