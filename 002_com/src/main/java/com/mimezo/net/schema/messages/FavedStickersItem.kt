/*
 * Holds a hash and two lists of boxed objects and converts them to and from the wire layout. The
 * layout is the hash, then a vector of packs, then a vector of stickers, each vector written as
 * its id, its count and its fully encoded elements. The decoder must read the fields in exactly
 * the order encodeBody writes them, so any field change has to be made in both places and in
 * encodedSize.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Document
import com.mimezo.net.schema.StickerPack
import com.mimezo.tgnet.AbstractSerializedData

data class FavedStickersItem(
    var hash: Long,
    var packs: ArrayList<TlMessage>,
    var stickers: ArrayList<TlMessage>
) : FavedStickers {

    override val constructor = 750063767u.toInt()

    // Constructor id and hash, then each boxed vector with its id and count
    override val encodedSize: Int get() = 12 +
        (8 + packs.sumOf { it.encodedSize }) +
        (8 + stickers.sumOf { it.encodedSize })

    /**
     * Writes only the body, so the constructor id is not written here even though encodedSize
     * counts it.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(hash)
        stream.writeInt32(481674261)
        stream.writeInt32(packs.size)
        packs.forEach { it.encodeFull(stream) }
        stream.writeInt32(481674261)
        stream.writeInt32(stickers.size)
        stickers.forEach { it.encodeFull(stream) }
    }

    companion object : TlMessageDecoder<FavedStickersItem> {
        override val constructor = 750063767u.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): FavedStickersItem {
            val hash = stream.readInt64(true)
            val packsVector = stream.readInt32(true)
            if (packsVector != 481674261) {
                throw UnknownConstructor(packsVector.toUInt(), intArrayOf(481674261))
            }
            val packsCount = stream.readInt32(true)
            // A negative count from a malformed stream fails at once with require's
            // IllegalArgumentException, rather than letting repeat silently produce an empty list.
            require(packsCount >= 0) { "Negative vector size: $packsCount" }
            val packs = ArrayList<TlMessage>()
            // Each element is decoded in full, with its own constructor, so it can be any
            // StickerPack variant.
            repeat(packsCount) { packs.add(StickerPack.unsafeDecodeFull(stream)) }
            val stickersVector = stream.readInt32(true)
            if (stickersVector != 481674261) {
                throw UnknownConstructor(stickersVector.toUInt(), intArrayOf(481674261))
            }
            val stickersCount = stream.readInt32(true)
            require(stickersCount >= 0) { "Negative vector size: $stickersCount" }
            val stickers = ArrayList<TlMessage>()
            repeat(stickersCount) { stickers.add(Document.unsafeDecodeFull(stream)) }
            return FavedStickersItem(hash, packs, stickers)
        }
    }
}
