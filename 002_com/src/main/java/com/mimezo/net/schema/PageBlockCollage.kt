/*
 * Serializes a collage block: a length-prefixed vector of nested page blocks followed by a
 * caption. encodeBody writes the vector header, then each item, then the caption. unsafeDecodeBody
 * checks the header, reads that many blocks and then the caption, so the two must keep the same
 * order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

import java.io.IOException

public data class PageBlockCollage(
    private var items: ArrayList<TlMessage>,
    private var caption: PageCaption,
) : PageBlock {
    public override fun encodeBody(stream: AbstractSerializedData): Unit {
        // vector constructor id, then element count
        stream.writeInt32(481674261)
        stream.writeInt32(items.size)
        for (item in items) {
            item.encodeFull(stream)
        }
        caption.encodeFull(stream)
    }

    public override val encodedSize: Int
        get() = 4 +
                8 + items.sumOf { it.encodedSize } +
                caption.encodedSize

    public override val constructor: Int
        get() = 1705048653

    public companion object: TlMessageDecoder<PageBlockCollage> {
        @Throws(UnknownConstructor::class, IOException::class)
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockCollage =
                PageBlockCollage(
                    items = run {
                        val vectorConstructor = stream.readInt32(true)
                        if (vectorConstructor != 481674261) {
                            // Any other id stops decoding, reporting the id that was read, as
                            // unsigned, along with the one expected.
                            throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
                        }
                        val size = stream.readInt32(true)
                        if (size < 0) {
                            throw IOException("Invalid vector size: $size")
                        }
                        val list = ArrayList<TlMessage>()
                        for (i in 0 until size) {
                            // Each element is decoded as a page block even though the list is
                            // typed as TlMessage.
                            list.add(PageBlock.unsafeDecodeFull(stream))
                        }
                        list
                    },
                    caption = PageCaption.unsafeDecodeFull(stream),
                )

        public override val constructor: Int
            get() = 1705048653
    }
}
