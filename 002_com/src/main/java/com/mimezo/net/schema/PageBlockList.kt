/*
 * Represents a page block holding a vector of list items. encodeBody writes the vector
 * constructor, the count and then each item. unsafeDecodeBody checks the same header and reads the
 * items back, and encodedSize sums the same pieces.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

import java.io.IOException

data class PageBlockList(
    val items: ArrayList<out TlMessage>
) : PageBlock {

    override fun encodeBody(stream: AbstractSerializedData) {
        // vector constructor
        stream.writeInt32(481674261)
        stream.writeInt32(items.size)
        for (item in items) {
            item.encodeFull(stream)
        }
    }

    override val encodedSize: Int
        get() {
            // 4 for the block constructor plus 8 for the vector header, so an empty list is 12
            // bytes, and two items of 8 bytes each give 28.
            var size = 0
            // constructor
            size += 4
            // vector constructor and count
            size += 8
            for (item in items) {
                size += item.encodedSize
            }
            return size
        }

    override val constructor: Int
        get() = PageBlockList.constructor

    companion object : TlMessageDecoder<PageBlockList> {
        override val constructor: Int = -454524911

        @Throws(UnknownConstructor::class, IOException::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockList {
            // Items are read through PageListItem's decoder, while encoding accepts any TlMessage
            // in the list.
            val decoder = PageListItem as TlDecoder<*>
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            // A negative count throws IOException; a wrong vector constructor has already thrown
            // UnknownConstructor before the count is read.
            if (count < 0) {
                throw IOException("Invalid vector size: $count")
            }
            val items = ArrayList<TlMessage>()
            for (i in 0 until count) {
                items.add(decoder.unsafeDecodeFull(stream) as TlMessage)
            }
            return PageBlockList(items)
        }
    }
}
