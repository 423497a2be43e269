/*
 * Serializes a collapsible details block made of a flags word, a vector of nested page blocks and
 * a title. Bit 0 of the flags holds the open state, and the other bits are written as zero.
 * Decoding reads the flags, the vector header, the blocks and the title in the same order
 * encodeBody writes them.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

import java.io.IOException

public data class PageBlockDetails(
    private var open: Boolean,
    private var blocks: ArrayList<TlMessage>,
    private var title: RichText,
) : PageBlock {
    public override fun encodeBody(stream: AbstractSerializedData): Unit {
        run {
            // When open is true the flags are 1; when it is false they are 0.
            val flags = 0 or
                    (if (open) 1 else 0)
            stream.writeInt32(flags)
        }
        // vector constructor id, then element count
        stream.writeInt32(481674261)
        stream.writeInt32(blocks.size)
        for (block in blocks) {
            block.encodeFull(stream)
        }
        title.encodeFull(stream)
    }

    public override val encodedSize: Int
        get() = 4 +
                4 +
                8 + blocks.sumOf { it.encodedSize } +
                title.encodedSize

    public override val constructor: Int
        get() = 1987480557

    public companion object: TlMessageDecoder<PageBlockDetails> {
        @Throws(UnknownConstructor::class, IOException::class)
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockDetails {
            // Read before the constructor call because open is derived from it; only bit 0 is
            // checked, so any other set bits are dropped.
            val flags = stream.readInt32(true)
            return PageBlockDetails(
                open = (flags and 1) != 0,
                blocks = run {
                    val vectorConstructor = stream.readInt32(true)
                    if (vectorConstructor != 481674261) {
                        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
                    }
                    val size = stream.readInt32(true)
                    if (size < 0) {
                        throw IOException("Invalid vector size: $size")
                    }
                    val list = ArrayList<TlMessage>()
                    for (i in 0 until size) {
                        list.add(PageBlock.unsafeDecodeFull(stream))
                    }
                    list
                },
                title = RichText.unsafeDecodeFull(stream),
            )
        }

        public override val constructor: Int
            get() = 1987480557
    }
}
