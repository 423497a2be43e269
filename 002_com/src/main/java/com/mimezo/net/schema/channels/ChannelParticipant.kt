/*
 * Holds one channel participant along with the chats and users it refers to, and converts it to
 * and from the binary stream. encodeBody writes the participant in full, then a chats vector, then
 * a users vector. The companion's unsafeDecodeBody reads the same three parts in the same order,
 * so the two must change together. encodedSize adds up the same parts and must match what
 * encodeBody writes.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

/**
 * The participant field is written with its fully qualified schema type because that type has the
 * same simple name as this class.
 */
class ChannelParticipant(
        @JvmField var participant: com.mimezo.net.schema.ChannelParticipant,
        @JvmField var chats: ArrayList<TlMessage>,
        @JvmField var users: ArrayList<TlMessage>
) : TlType, TlMessage {
    fun getParticipant(): com.mimezo.net.schema.ChannelParticipant = participant

    fun getChats(): ArrayList<TlMessage> = chats

    fun getUsers(): ArrayList<TlMessage> = users

    override fun encodeBody(stream: AbstractSerializedData) {
        participant.encodeFull(stream)
        // Vectors are written as the vector constructor, the element count and every element in full
        stream.writeInt32(481674261)
        stream.writeInt32(chats.size)
        for (chat in chats) {
            chat.encodeFull(stream)
        }
        stream.writeInt32(481674261)
        stream.writeInt32(users.size)
        for (user in users) {
            user.encodeFull(stream)
        }
    }

    /**
     * Counts the whole message, including this type's 4-byte constructor word. Each vector costs 8
     * bytes for its constructor and count, plus its elements. With empty chats and users and a
     * 40-byte participant, the result is 40 + 4 + 8 + 8 = 60.
     */
    override val encodedSize: Int get() {
        var chatsSize = 8
        for (chat in chats) {
            chatsSize += chat.encodedSize
        }
        var usersSize = 8
        for (user in users) {
            usersSize += user.encodedSize
        }
        return participant.encodedSize + 4 +
                chatsSize +
                usersSize
    }

    /**
     * The lists are compared element by element in order, so the same chats in a different order
     * make two objects unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelParticipant) return false
        if (participant != other.participant) return false
        if (chats != other.chats) {
            return false
        }
        if (users != other.users) {
            return false
        }
        return true
    }

    override val constructor: Int get() = -541588713

    override fun hashCode(): Int {
        var result = participant.hashCode()
        result = 31 * result + chats.hashCode()
        result = 31 * result + users.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChannelParticipant(participant=$participant, chats=$chats, users=$users)"
    }

    companion object : TlMessageDecoder<ChannelParticipant> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelParticipant {
            val participant = com.mimezo.net.schema.ChannelParticipant.unsafeDecodeFull(stream)
                    as com.mimezo.net.schema.ChannelParticipant
            val chatsVector = stream.readInt32(true)
            // Any word other than the vector constructor stops decoding with UnknownConstructor,
            // after the participant has already been consumed from the stream.
            if (chatsVector != 481674261) {
                throw UnknownConstructor(chatsVector.toUInt(), intArrayOf(481674261))
            }
            val chatsCount = stream.readInt32(true)
            val chats = ArrayList<TlMessage>()
            // A negative count gives an empty range, so no elements are read.
            for (index in 0 until chatsCount) {
                chats.add(Chat.unsafeDecodeFull(stream) as TlMessage)
            }
            val usersVector = stream.readInt32(true)
            if (usersVector != 481674261) {
                throw UnknownConstructor(usersVector.toUInt(), intArrayOf(481674261))
            }
            val usersCount = stream.readInt32(true)
            val users = ArrayList<TlMessage>()
            for (index in 0 until usersCount) {
                users.add(User.unsafeDecodeFull(stream) as TlMessage)
            }
            return ChannelParticipant(
                participant, chats, users
            )
        }

        override val constructor: Int get() = -541588713
    }
}
