/*
 * Carries a hash, an int count, a vector of boxed set objects and a vector of plain 64-bit values,
 * and converts them to and from the wire layout. encodeBody and unsafeDecodeBody walk the fields
 * in the same order, so a change to any field must be made in both, together with encodedSize.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.StickerSetCovered
import com.mimezo.tgnet.AbstractSerializedData

data class FeaturedStickersItem(
    var hash: Long,
    var count: Int,
    var sets: ArrayList<TlMessage>,
    var unread: ArrayList<Long>
) : FeaturedStickers {

    override val constructor = 2227184400u.toInt()

    // Constructor id, hash and count, then each vector with its id and count
    override val encodedSize: Int get() = 16 +
        (8 + sets.sumOf { it.encodedSize }) +
        (8 + unread.size * 8)

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(hash)
        stream.writeInt32(count)
        stream.writeInt32(481674261)
        stream.writeInt32(sets.size)
        sets.forEach { it.encodeFull(stream) }
        stream.writeInt32(481674261)
        stream.writeInt32(unread.size)
        // Unread entries are bare longs with no per-element constructor, unlike the sets, whose
        // elements go through encodeFull.
        unread.forEach { stream.writeInt64(it) }
    }

    companion object : TlMessageDecoder<FeaturedStickersItem> {
        override val constructor = 2227184400u.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): FeaturedStickersItem {
            val hash = stream.readInt64(true)
            // count is stored exactly as read and is separate from the size of sets; nothing
            // checks one against the other.
            val count = stream.readInt32(true)
            val setsVector = stream.readInt32(true)
            if (setsVector != 481674261) {
                throw UnknownConstructor(setsVector.toUInt(), intArrayOf(481674261))
            }
            val setsCount = stream.readInt32(true)
            // Negative counts throw IllegalArgumentException, and a count of zero gives an empty
            // list.
            require(setsCount >= 0) { "Negative vector size: $setsCount" }
            val sets = ArrayList<TlMessage>()
            repeat(setsCount) { sets.add(StickerSetCovered.unsafeDecodeFull(stream)) }
            val unreadVector = stream.readInt32(true)
            if (unreadVector != 481674261) {
                throw UnknownConstructor(unreadVector.toUInt(), intArrayOf())
            }
            val unreadCount = stream.readInt32(true)
            require(unreadCount >= 0) { "Negative vector size: $unreadCount" }
            val unread = ArrayList<Long>()
            repeat(unreadCount) { unread.add(stream.readInt64(true)) }
            return FeaturedStickersItem(hash, count, sets, unread)
        }
    }
}
