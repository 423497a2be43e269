/*
 * Carries a count, a participant list, and the chats and users those participants refer to, and
 * converts them to and from the binary stream. encodeBody writes the count first, then three
 * vectors in the order participants, chats, users. unsafeDecodeBody reads them back in that same
 * order. The count is written and read exactly as given and is never checked against the size of
 * the participants list. encodedSize must agree byte for byte with what encodeBody writes.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

class ChannelParticipantsItem(
        @JvmField var count: Int,
        @JvmField var participants: ArrayList<TlMessage>,
        @JvmField var chats: ArrayList<TlMessage>,
        @JvmField var users: ArrayList<TlMessage>
) : ChannelParticipants {
    fun getParticipants(): ArrayList<TlMessage> = participants

    fun getChats(): ArrayList<TlMessage> = chats

    fun getUsers(): ArrayList<TlMessage> = users

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(count)
        // Vectors are written as the vector constructor, the element count and every element in full
        stream.writeInt32(481674261)
        stream.writeInt32(participants.size)
        for (participant in participants) {
            participant.encodeFull(stream)
        }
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
     * Each vector header adds 8 bytes, and the extra 8 covers the count plus this type's
     * constructor word. With all three lists empty, the size is 8 + 8 + 8 + 8 = 32 bytes. Adding
     * one 24-byte participant raises it to 56.
     */
    override val encodedSize: Int get() {
        var participantsSize = 8
        for (participant in participants) {
            participantsSize += participant.encodedSize
        }
        var chatsSize = 8
        for (chat in chats) {
            chatsSize += chat.encodedSize
        }
        var usersSize = 8
        for (user in users) {
            usersSize += user.encodedSize
        }
        return participantsSize + 8 +
                chatsSize + usersSize
    }

    /**
     * List equality depends on element order, so the same users listed in a different order make
     * two objects unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelParticipantsItem) return false
        if (count != other.count) return false
        if (participants != other.participants) {
            return false
        }
        if (chats != other.chats) {
            return false
        }
        if (users != other.users) {
            return false
        }
        return true
    }

    override val constructor: Int get() = -1699676497

    /**
     * Folds count and the three lists with factor 31, using the same fields that equals compares,
     * so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = count
        result = 31 * result + participants.hashCode()
        result = 31 * result + chats.hashCode()
        result = 31 * result + users.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChannelParticipantsItem(count=$count, participants=$participants, chats=$chats, users=$users)"
    }

    companion object : TlMessageDecoder<ChannelParticipantsItem> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelParticipantsItem {
            // The count comes before the first vector header, mirroring the order in encodeBody.
            val count = stream.readInt32(true)
            val participantsVector = stream.readInt32(true)
            if (participantsVector != 481674261) {
                throw UnknownConstructor(participantsVector.toUInt(), intArrayOf(481674261))
            }
            val participantsCount = stream.readInt32(true)
            val participants = ArrayList<TlMessage>()
            // A negative participantsCount gives an empty range, so the loop reads nothing and
            // decoding moves on to the chats vector header.
            for (index in 0 until participantsCount) {
                // Each element goes through the schema-level ChannelParticipant decoder, not this
                // package's class of the same name.
                participants.add(com.mimezo.net.schema.ChannelParticipant.unsafeDecodeFull(stream) as TlMessage)
            }
            val chatsVector = stream.readInt32(true)
            if (chatsVector != 481674261) {
                throw UnknownConstructor(chatsVector.toUInt(), intArrayOf(481674261))
            }
            val chatsCount = stream.readInt32(true)
            val chats = ArrayList<TlMessage>()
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
            return ChannelParticipantsItem(
                count, participants, chats, users
            )
        }

        override val constructor: Int get() = -1699676497
    }
}
