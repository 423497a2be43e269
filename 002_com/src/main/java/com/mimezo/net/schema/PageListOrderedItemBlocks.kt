/*
 * Represents a numbered list item whose content is a list of page blocks. The body is the num
 * string followed by a boxed vector of blocks. encodedSize mirrors that layout byte for byte and
 * adds this item's constructor id. The companion decoder reads the fields in the same order, so a
 * change to the write order must be matched in both other places.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

data class PageListOrderedItemBlocks(val num: String, val blocks: ArrayList<PageBlock>) : PageListOrderedItem {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(num)
        // Boxed vector: vector constructor, element count, then each element with its constructor
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(blocks.size)
        for (block in blocks) {
            block.encodeFull(stream)
        }
    }

    override val encodedSize: Int get() {
        // TL string: length prefix (1 byte below 254 bytes, otherwise 4) plus data, padded to 4 bytes
        var numSize = TlString.encodedSize(num)
        // For example, a num whose TlString.encodedSize is 5 gets a 1-byte prefix for 6, leaving
        // remainder 2, so it pads to 8. A size of 300 takes a 4-byte prefix for 304, which is
        // already aligned.
        numSize += if (numSize < 254) 1 else 4
        val remainder = numSize and 3
        numSize += if (remainder == 0) 0 else 4 - remainder
        // Vector constructor and element count take 8 bytes
        var blocksSize = 8
        for (block in blocks) {
            blocksSize += block.encodedSize
        }
        // 4 bytes for the constructor id
        return 4 + numSize + blocksSize
    }

    override val constructor: Int get() = -1730311882

    companion object : TlMessageDecoder<PageListOrderedItemBlocks> {
        override val constructor = -1730311882

        @Throws(UnknownConstructor::class, IOException::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PageListOrderedItemBlocks {
            val num = stream.readString(true)
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 0x1cb5c415) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
            }
            val count = stream.readInt32(true)
            if (count < 0) {
                throw IOException("Invalid vector size $count")
            }
            val blocks = ArrayList<PageBlock>()
            for (i in 0 until count) {
                blocks.add(PageBlock.unsafeDecodeFull(stream))
            }
            // num!! throws NullPointerException if readString returned null. A bad vector id or a
            // negative count is rejected before any block is read.
            return PageListOrderedItemBlocks(num!!, blocks)
        }
    }
}
