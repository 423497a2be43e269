/*
 * Serializes and parses an ordered list page block whose only field is a vector of list items.
 * encodedSize, encodeBody and unsafeDecodeBody all walk the same layout: the vector marker, the
 * element count, then each item in full form.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

public data class PageBlockOrderedList(
    public val items: ArrayList<PageListOrderedItem>,
) : PageBlock {

    override public val constructor: Int
        get() = -1702174239

    /**
     * For two items of sizes 12 and 20, this gives 4 + 4 + 4 + 12 + 20 = 44 bytes.
     */
    override val encodedSize: Int get() {
        var res = 0
        res += 4 // constructor
        res += 4 // vector marker
        res += 4 // vector size
        for (item in items) {
            res += item.encodedSize
        }
        return res
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // vector marker
        stream.writeInt32(481674261)
        stream.writeInt32(items.size)
        for (item in items) {
            item.encodeFull(stream)
        }
    }

    public companion object : TlMessageDecoder<PageBlockOrderedList> {
        @Throws(UnknownConstructor::class, IOException::class)
        override public fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockOrderedList {
            // Decoding rejects any marker other than the one encodeBody writes, and it rejects a
            // negative count. A count of zero yields an empty list.
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val size = stream.readInt32(true)
            if (size < 0) {
                throw IOException("Invalid vector size: $size")
            }
            val items = ArrayList<PageListOrderedItem>()
            // Items are read in order, and the cast throws if one of them decodes to another type.
            for (i in 0 until size) {
                items.add(PageListOrderedItem.unsafeDecodeFull(stream) as PageListOrderedItem)
            }
            return PageBlockOrderedList(items)
        }

        override val constructor: Int
            get() = -1702174239
    }
}
