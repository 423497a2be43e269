/*
 * Holds a full recent-stickers reply (a hash, pack and sticker messages, and a list of ints) and
 * converts it to and from the stream. encodeBody writes the hash and then three vectors in a fixed
 * order, and the companion decoder reads them back in that same order, so the two must change
 * together. encodedSize follows that layout and adds 4 bytes for the constructor id, which
 * encodeBody does not write itself.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Document
import com.mimezo.net.schema.StickerPack
import com.mimezo.tgnet.AbstractSerializedData

class RecentStickersItem : RecentStickers {
    var hash: Long
    var packs: ArrayList<TlMessage>
    var stickers: ArrayList<TlMessage>
    var dates: ArrayList<Int>

    constructor(
        hash: Long,
        packs: ArrayList<TlMessage>,
        stickers: ArrayList<TlMessage>,
        dates: ArrayList<Int>
    ) {
        this.hash = hash
        this.packs = packs
        this.stickers = stickers
        this.dates = dates
    }

    /**
     * Field order must match unsafeDecodeBody below: hash, packs, stickers, dates. For one 20-byte
     * pack, no stickers and two dates, encodedSize gives 4 + 8 + 28 + 8 + 16 = 64.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(hash)
        // Each vector starts with the vector constructor id and the element count
        stream.writeInt32(481674261)
        stream.writeInt32(packs.size)
        for (pack in packs) {
            pack.encodeFull(stream)
        }
        stream.writeInt32(481674261)
        stream.writeInt32(stickers.size)
        for (sticker in stickers) {
            sticker.encodeFull(stream)
        }
        stream.writeInt32(481674261)
        stream.writeInt32(dates.size)
        for (date in dates) {
            stream.writeInt32(date)
        }
    }

    // Constructor id and hash, then each vector with its 8-byte header
    override val encodedSize: Int get() = 4 + 8 +
            (8 + packs.sumOf { it.encodedSize }) +
            (8 + stickers.sumOf { it.encodedSize }) +
            (8 + 4 * dates.size)

    /**
     * The three lists are compared element by element through ArrayList equality, so order and
     * length both matter.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is RecentStickersItem -> false
        hash != other.hash -> false
        packs != other.packs -> false
        stickers != other.stickers -> false
        dates != other.dates -> false
        else -> true
    }

    override val constructor: Int get() = -1999405994

    /**
     * Combines the same four fields as equals with the usual multiply-by-31 step, so equal items
     * get equal hash codes.
     */
    override fun hashCode(): Int {
        var result: Int = hash.hashCode()
        result = 31 * result + packs.hashCode()
        result = 31 * result + stickers.hashCode()
        result = 31 * result + dates.hashCode()
        return result
    }

    override fun toString(): String =
        "RecentStickersItem(hash=$hash, packs=$packs, stickers=$stickers, dates=$dates)"

    companion object : TlMessageDecoder<RecentStickersItem> {
        override val constructor: Int = -1999405994
        override fun unsafeDecodeBody(stream: AbstractSerializedData): RecentStickersItem {
            val hash = stream.readInt64(true)

            // Each vector must open with the vector constructor id; any other value stops decoding
            // with UnknownConstructor before the count is read.
            val packsHeader = stream.readInt32(true)
            if (packsHeader != 481674261) {
                throw UnknownConstructor(packsHeader.toUInt(), intArrayOf(481674261))
            }
            val packsCount = stream.readInt32(true)
            val packs = ArrayList<TlMessage>()
            // A count of zero or below leaves the list empty, because repeat then runs no
            // iterations.
            repeat(packsCount) {
                packs.add(StickerPack.unsafeDecodeFull(stream))
            }

            val stickersHeader = stream.readInt32(true)
            if (stickersHeader != 481674261) {
                throw UnknownConstructor(stickersHeader.toUInt(), intArrayOf(481674261))
            }
            val stickersCount = stream.readInt32(true)
            val stickers = ArrayList<TlMessage>()
            repeat(stickersCount) {
                stickers.add(Document.unsafeDecodeFull(stream))
            }

            val datesHeader = stream.readInt32(true)
            if (datesHeader != 481674261) {
                throw UnknownConstructor(datesHeader.toUInt(), intArrayOf())
            }
            val datesCount = stream.readInt32(true)
            val dates = ArrayList<Int>()
            repeat(datesCount) {
                dates.add(stream.readInt32(true))
            }

            // Reaching this point means the hash and all three vectors were read in full.
            return RecentStickersItem(hash, packs, stickers, dates)
        }
    }
}
