/*
 * Represents a numbered list item whose content is rich text. The body writes num and then the
 * text with its constructor, and the decoder reads them back in that same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class PageListOrderedItemText(val num: String, val text: RichText) : PageListOrderedItem {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(num)
        text.encodeFull(stream)
    }

    override val encodedSize: Int get() {
        // TL string: length prefix (1 byte below 254 bytes, otherwise 4) plus data, padded to 4 bytes
        var numSize = TlString.encodedSize(num)
        // With a num of encoded size 2, the prefix makes 3 and padding makes 4, so the item totals
        // 4 + 4 + the text's encodedSize.
        numSize += if (numSize < 254) 1 else 4
        val remainder = numSize and 3
        numSize += if (remainder == 0) 0 else 4 - remainder
        // 4 bytes for the constructor id
        return 4 + numSize + text.encodedSize
    }

    override val constructor: Int get() = 1577484359

    companion object : TlMessageDecoder<PageListOrderedItemText> {
        override val constructor = 1577484359

        override fun unsafeDecodeBody(stream: AbstractSerializedData): PageListOrderedItemText {
            val num = stream.readString(true)
            val text = RichText.unsafeDecodeFull(stream)
            // !! turns a null from readString into a NullPointerException.
            return PageListOrderedItemText(num!!, text)
        }
    }
}
