/*
 * Carries a hash value and a list of sticker documents. They are written and read as a 64-bit hash
 * followed by one boxed vector.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Document
import com.mimezo.tgnet.AbstractSerializedData

data class StickersItem(
    public var hash: Long,
    public var stickers: ArrayList<@JvmWildcard TlMessage>,
) : Stickers {
    /**
     * The size is 4 for the constructor, 8 for the hash, and 8 for the vector header plus each
     * sticker, so an empty list gives 20.
     */
    public override val encodedSize: Int get() = 4 + 8 + (8 + stickers.sumOf { it.encodedSize })
    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(hash)

        // Boxed vector: vector constructor id, element count, then the boxed elements
        stream.writeInt32(481674261)
        stream.writeInt32(stickers.size)
        for (sticker in stickers) {
            sticker.encodeFull(stream)
        }
    }

    override val constructor: Int get() = Companion.constructor

    public companion object : TlMessageDecoder<StickersItem> {
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): StickersItem {
            // The hash is read first, which matches the order in encodeBody.
            val hash = stream.readInt64(true)

            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            val stickers = ArrayList<TlMessage>()
            // Each element is decoded as a Document, and a count of zero or less yields an empty
            // list.
            for (index in 0 until count) {
                stickers.add(Document.unsafeDecodeFull(stream) as TlMessage)
            }

            return StickersItem(hash, stickers)
        }

        public override val constructor: Int get() = 816245886
    }
}
