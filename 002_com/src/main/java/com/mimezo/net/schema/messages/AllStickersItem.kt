/*
 * Pairs a Long hash with a list of sticker set messages. encodeBody writes the hash, then a vector
 * header, then each element in full. The companion decoder reads the same layout in order and
 * rebuilds each element through StickerSet. The list is typed as TlMessage, so encoding accepts
 * any message, while decoding only yields what StickerSet decodes.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.StickerSet
import com.mimezo.tgnet.AbstractSerializedData

/**
 * ### Constructor
 */
class AllStickersItem(
    var hash: Long,
    var sets: ArrayList<TlMessage>,
) : AllStickers {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(hash)
        // Vector header: constructor id and element count
        stream.writeInt32(481674261)
        stream.writeInt32(sets.size)
        for (set in sets) {
            set.encodeFull(stream)
        }
    }

    /**
     * Adds 4 bytes, the 8-byte hash, 8 bytes for the two vector header words and each element's
     * size. For example, two sets of 100 bytes each give 4 + 8 + 8 + 200 = 220.
     */
    override val encodedSize: Int
        get() = 4 + Long.SIZE_BYTES + 8 + sets.sumOf { it.encodedSize }

    override val constructor: Int get() = -843329861

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllStickersItem) return false

        if (hash != other.hash) return false
        if (sets != other.sets) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hash.hashCode()
        result = 31 * result + sets.hashCode()
        return result
    }

    override fun toString(): String {
        return "AllStickersItem(hash=$hash, sets=$sets)"
    }

    companion object : TlMessageDecoder<AllStickersItem> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): AllStickersItem {
            val hash = stream.readInt64(true)

            val vectorConstructor = stream.readInt32(true)
            // Any header other than the vector id stops decoding with UnknownConstructor, which is
            // given the single expected id.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val size = stream.readInt32(true)
            val sets = ArrayList<TlMessage>()
            for (i in 0 until size) {
                sets.add(StickerSet.unsafeDecodeFull(stream))
            }

            return AllStickersItem(
                hash,
                sets,
            )
        }

        override val constructor: Int
            get() = -843329861
    }
}
