/*
 * Serializes and parses the chatInvite TL object. encodeBody packs the five booleans and the
 * presence of about and participants into one flags word, then writes the fields in a fixed order.
 * unsafeDecodeBody reads them back in that same order. encodedSize predicts the byte count from
 * the same fields, using tlStringSize for the padded strings.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/** `chatInvite#300c44c1` */
data class ChatInviteItem(
    val channel: Boolean,
    val broadcast: Boolean,
    val `public`: Boolean,
    val megagroup: Boolean,
    val requestNeeded: Boolean,
    val title: String,
    val about: String?,
    val photo: Photo,
    val participantsCount: Int,
    val participants: ArrayList<User>?,
) : ChatInvite {

    override val constructor: Int get() = 0x300c44c1

    override fun encodeBody(stream: AbstractSerializedData) {
        // Each boolean owns one bit, and each optional field sets its bit only when non-null; for
        // example, channel plus a present about gives 0x1 or 0x20 = 0x21.
        val flags = (if (channel) 0x1 else 0) or
            (if (broadcast) 0x2 else 0) or
            (if (`public`) 0x4 else 0) or
            (if (megagroup) 0x8 else 0) or
            (if (requestNeeded) 0x40 else 0) or
            (if (about != null) 0x20 else 0) or
            (if (participants != null) 0x10 else 0)
        stream.writeInt32(flags)
        stream.writeString(title)
        // This is written only when bit 0x20 is set, so the decoder must test that bit before
        // reading it.
        about?.let { stream.writeString(it) }
        photo.encodeFull(stream)
        stream.writeInt32(participantsCount)
        participants?.let { list ->
            // Vector constructor, element count, then the elements
            stream.writeInt32(0x1cb5c415)
            stream.writeInt32(list.size)
            for (user in list) {
                user.encodeFull(stream)
            }
        }
    }

    override val encodedSize: Int get() {
        // When present, the participants vector adds 8 bytes for its constructor and count, plus
        // each user's size. When absent, it adds nothing.
        val participantsSize = participants?.let { list -> 8 + list.sumOf { it.encodedSize } } ?: 0
        val aboutSize = about?.let { tlStringSize(it) } ?: 0
        return 8 + participantsSize + aboutSize + tlStringSize(title) + photo.encodedSize + 4
    }

    companion object : TlMessageDecoder<ChatInviteItem> {
        override val constructor: Int get() = 0x300c44c1

        /**
         * Fields are read in exactly the order encodeBody writes them, so changing the order on
         * either side breaks round trips.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChatInviteItem {
            val flags = stream.readInt32(true)
            val title = stream.readString(true)
            val about = if (flags and 0x20 != 0) stream.readString(true) else null
            val photo = Photo.unsafeDecodeFull(stream)
            val participantsCount = stream.readInt32(true)
            val participants = if (flags and 0x10 != 0) {
                val vectorConstructor = stream.readInt32(true)
                // Any other leading word means no vector follows here, so decoding stops with
                // UnknownConstructor.
                if (vectorConstructor != 0x1cb5c415) {
                    throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
                }
                val count = stream.readInt32(true)
                // A negative count throws IllegalArgumentException rather than producing an empty
                // list.
                require(count >= 0) { "Invalid vector size: $count" }
                val users = ArrayList<User>()
                for (index in 0 until count) {
                    users.add(User.unsafeDecodeFull(stream))
                }
                users
            } else null
            return ChatInviteItem(
                channel = flags and 0x1 != 0,
                broadcast = flags and 0x2 != 0,
                `public` = flags and 0x4 != 0,
                megagroup = flags and 0x8 != 0,
                requestNeeded = flags and 0x40 != 0,
                title = title!!,
                about = about,
                photo = photo,
                participantsCount = participantsCount,
                participants = participants,
            )
        }
    }
}

/** Serialized size of a TL string: length prefix, bytes and padding to a 4-byte boundary. */
private fun tlStringSize(value: String): Int {
    var size = TlString.encodedSize(value)
    // This adds a 1-byte length prefix below 254 bytes and a 4-byte prefix otherwise. For example,
    // 5 becomes 6, remainder 2, result 8; 300 becomes 304, remainder 0, result 304.
    size += if (size < 254) 1 else 4
    val remainder = size and 3
    return size + if (remainder == 0) 0 else 4 - remainder
}
