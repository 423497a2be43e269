/*
 * Represents a list item holding a single rich text. The body is just that text, written in full
 * with its own constructor, and the decoder reads it back through RichText's full decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class PageListItemText(val text: RichText) : PageListItem {
    override fun encodeBody(stream: AbstractSerializedData) {
        text.encodeFull(stream)
    }

    // 4 bytes for the constructor id
    override val encodedSize: Int get() = 4 + text.encodedSize

    override val constructor: Int get() = -1188055347

    companion object : TlMessageDecoder<PageListItemText> {
        override val constructor = -1188055347

        override fun unsafeDecodeBody(stream: AbstractSerializedData): PageListItemText {
            val text = RichText.unsafeDecodeFull(stream)
            return PageListItemText(text)
        }
    }
}
