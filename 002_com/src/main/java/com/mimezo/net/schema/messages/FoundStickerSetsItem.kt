/*
 * Full search result: a 64-bit hash followed by a vector of covered sticker sets. The decoder and
 * encoder use the same order, hash first, and each set is decoded or encoded with its own
 * constructor.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.StickerSetCovered
import com.mimezo.tgnet.AbstractSerializedData

data class FoundStickerSetsItem(
    val hash: Long,
    val sets: ArrayList<StickerSetCovered>,
) : FoundStickerSets {
    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<FoundStickerSetsItem> {
        override val constructor: Int = -1963942446

        override fun unsafeDecodeBody(stream: AbstractSerializedData): FoundStickerSetsItem {
            val hash = stream.readInt64(true)
            // Vector constructor
            val vector0Constructor = stream.readInt32(true)
            // On a mismatch this throws, reporting the one vector id it accepts.
            if (vector0Constructor != 0x1cb5c415) throw UnknownConstructor(vector0Constructor.toUInt(), intArrayOf(0x1cb5c415))
            val setsSize = stream.readInt32(true)
            val sets = ArrayList<StickerSetCovered>()
            // Each element is read with StickerSetCovered's full decoder, so each one carries its
            // own constructor id.
            repeat(setsSize) { sets.add(StickerSetCovered.unsafeDecodeFull(stream)) }
            return FoundStickerSetsItem(
                hash = hash,
                sets = sets,
            )
        }
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(hash)
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(sets.size)
        sets.forEach { it.encodeFull(stream) }
    }

    /**
     * 12 counts the constructor id and the 8-byte hash, and 8 counts the vector header. Example:
     * two sets of 20 bytes each give 12 + 8 + 40 = 60.
     */
    override val encodedSize: Int
        get() = 12 + 8 + sets.sumOf { it.encodedSize }
}
