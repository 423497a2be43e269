/*
 * Holds an invite item with an optional title, a guest flag, a participant count and a list of
 * participants, and converts it to and from the stream. encodeBody, encodedSize and the
 * companion's unsafeDecodeBody share one layout: a flags word, the title only when bit 0 is set,
 * the count, then a participants vector whose elements the decoder reads as User.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

class GroupCallInviteItem(
    var title: String?,
    var guest: Boolean,
    var participantsCount: Int,
    var participants: ArrayList<TlMessage>,
) : GroupCallInvite {
    override val constructor: Int
        get() = 2032078385

    override fun encodeBody(stream: AbstractSerializedData) {
        // Flags: bit 0 = title present, bit 1 = guest.
        stream.writeInt32((if (guest) 2 else 0) or (if (title != null) 1 else 0))
        // encodedSize counts the title with a 1-byte prefix below 254 bytes, or a 4-byte prefix
        // otherwise, then pads to a multiple of 4. For example, a TlString.encodedSize of 5
        // becomes 6 and then 8.
        title?.let { stream.writeString(it) }
        stream.writeInt32(participantsCount)
        // The vector is written as its id, its size, then each element with its own constructor
        // id.
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(participants.size)
        participants.forEach { it.encodeFull(stream) }
    }

    // Flags, optional title, participants count, constructor id and the vector (id, size, items).
    override val encodedSize: Int get() = 4 + (
        title?.let { TlString.encodedSize(it).let { if (it < 254) 1 + it else 4 + it }.let { it + (it and 3).let { pad -> if (pad == 0) 0 else 4 - pad } } }
            ?: 0) + 4 + 4 + 8 + participants.sumOf { it.encodedSize }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupCallInviteItem) return false
        if (title != other.title) return false
        if (guest != other.guest) return false
        if (participantsCount != other.participantsCount) return false
        // Participants are compared element by element through ArrayList equality.
        if (participants != other.participants) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + guest.hashCode()
        result = 31 * result + participantsCount
        result = 31 * result + participants.hashCode()
        return result
    }

    override fun toString(): String = "GroupCallInviteItem(title=$title, guest=$guest, participantsCount=$participantsCount, participants=$participants)"

    companion object : TlMessageDecoder<GroupCallInviteItem> {
        override val constructor: Int = 2032078385

        /**
         * Named arguments are evaluated in the order written, so the fields below read the stream
         * in the same order encodeBody wrote it.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData) = stream.readInt32(true).let { flags ->
            GroupCallInviteItem(
                title = if (flags and 1 != 0) stream.readString(true) else null,
                guest = flags and 2 != 0,
                participantsCount = stream.readInt32(true),
                participants = run {
                    val vectorConstructor = stream.readInt32(true)
                    if (vectorConstructor != 0x1cb5c415) {
                        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
                    }
                    val size = stream.readInt32(true)
                    // A negative size fails with IllegalArgumentException. A size of zero yields
                    // an empty list.
                    require(size >= 0) { "Negative vector size: $size" }
                    val list = ArrayList<TlMessage>()
                    // Every element is decoded through User's dispatcher, whatever TlMessage kinds
                    // encodeBody was given.
                    repeat(size) { list.add(User.unsafeDecodeFull(stream) as TlMessage) }
                    list
                },
            )
        }
    }
}
