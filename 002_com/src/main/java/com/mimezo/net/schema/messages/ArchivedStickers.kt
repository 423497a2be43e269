/*
 * Pairs an Int32 count with a list of covered sticker set messages. The count is a separate field
 * and is not derived from the list, so it can differ from sets.size, which goes into the vector
 * header. Decoding mirrors encodeBody field for field and rebuilds each element through
 * StickerSetCovered.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.StickerSetCovered
import com.mimezo.tgnet.AbstractSerializedData

class ArchivedStickers(
    var count: Int,
    var sets: ArrayList<TlMessage>,
) : TlType, TlMessage {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(count)
        // Vector header: constructor id and element count
        stream.writeInt32(481674261)
        stream.writeInt32(sets.size)
        for (set in sets) {
            set.encodeFull(stream)
        }
    }

    /**
     * Adds 4 bytes, the 4-byte count, 8 bytes for the vector header words and each element's size.
     * An empty list gives 4 + 4 + 8 = 16.
     */
    override val encodedSize: Int
        get() = 4 + Int.SIZE_BYTES + 8 + sets.sumOf { it.encodedSize }

    override val constructor: Int get() = 1338747336

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArchivedStickers) return false

        if (count != other.count) return false
        if (sets != other.sets) return false

        return true
    }

    override fun hashCode(): Int {
        var result = count
        result = 31 * result + sets.hashCode()
        return result
    }

    override fun toString(): String {
        return "ArchivedStickers(count=$count, sets=$sets)"
    }

    companion object : TlMessageDecoder<ArchivedStickers> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ArchivedStickers {
            val count = stream.readInt32(true)

            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            // A size of zero or less runs the loop no times and gives an empty list. Elements are
            // added in stream order, and equals depends on that order because ArrayList equality
            // compares elements position by position.
            val size = stream.readInt32(true)
            val sets = ArrayList<TlMessage>()
            for (i in 0 until size) {
                sets.add(StickerSetCovered.unsafeDecodeFull(stream))
            }

            return ArchivedStickers(
                count,
                sets,
            )
        }

        override val constructor: Int
            get() = 1338747336
    }
}
