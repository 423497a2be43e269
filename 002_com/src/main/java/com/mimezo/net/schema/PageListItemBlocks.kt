/*
 * Represents a list item made of page blocks and moves it to and from the binary stream.
 * encodeBody writes the blocks as a boxed vector. encodedSize predicts the full byte count,
 * including this item's own constructor id, which encodeBody does not write itself. The companion
 * decoder reads the body back after the caller has already consumed that id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

data class PageListItemBlocks(val blocks: ArrayList<PageBlock>) : PageListItem {
    override fun encodeBody(stream: AbstractSerializedData) {
        // Boxed vector: vector constructor, element count, then each element with its constructor
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(blocks.size)
        for (block in blocks) {
            block.encodeFull(stream)
        }
    }

    /**
     * Each block's encodedSize is added whole, so two blocks of 12 and 20 bytes give 4 + 8 + 32 =
     * 44.
     */
    override val encodedSize: Int get() {
        // Vector constructor and element count take 8 bytes
        var blocksSize = 8
        for (block in blocks) {
            blocksSize += block.encodedSize
        }
        // 4 bytes for the constructor id
        return 4 + blocksSize
    }

    override val constructor: Int get() = 635466748

    companion object : TlMessageDecoder<PageListItemBlocks> {
        override val constructor = 635466748

        @Throws(UnknownConstructor::class, IOException::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PageListItemBlocks {
            val vectorConstructor = stream.readInt32(true)
            // A wrong vector id throws UnknownConstructor, which names the one expected id. A
            // negative count throws IOException, while a count of zero yields an empty list.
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
            return PageListItemBlocks(blocks)
        }
    }
}
