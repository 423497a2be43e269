/*
 * Holds a batch of updates with the users and chats they mention, a date and a seq number, and
 * encodes it as three counted vectors followed by two integers. The companion decoder reverses
 * encodeBody step by step: it checks each vector constructor, rejects negative counts, and decodes
 * elements through the Update, User and Chat decoders. This layout is the same as UpdatesCombined
 * without seqStart, so the encodedSize and byte counts differ by four.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * @property updates A vector of Update objects
 * @property users A vector of users
 * @property chats A vector of chats
 * @property date Date
 * @property seq Sequence number
 */
class UpdatesItem(
    @JvmField var updates: ArrayList<TlMessage>,
    @JvmField var users: ArrayList<TlMessage>,
    @JvmField var chats: ArrayList<TlMessage>,
    @JvmField var date: Int,
    @JvmField var seq: Int,
) : Updates {

    /**
     * This equals the id that Updates maps to this class (1957577280); both must agree for
     * decoding to reach it.
     */
    override val constructor: Int
        get() = UpdatesItem.constructor

    // own constructor id, three vectors (id + count + items each), then date and seq
    override val encodedSize: Int
        get() = 4 + (8 + updates.sumOf { it.encodedSize }) + (8 + users.sumOf { it.encodedSize }) + (8 + chats.sumOf { it.encodedSize }) + 8

    /**
     * This returns the live field, not a copy, so changes made through the result also change this
     * object and its encoding.
     */
    fun getUpdates(): ArrayList<TlMessage> {
        return updates
    }

    /**
     * The body holds every byte encodedSize counts except the own constructor id. With empty lists
     * it is 3 × 8 + 8 = 32 bytes, or 36 in total. With one 20-byte update, both figures grow by
     * 20.
     */
    override fun encodeBody(stream: AbstractSerializedData) {

        // vector constructor
        stream.writeInt32(481674261)
        stream.writeInt32(updates.size)
        for (update in updates) {
            // Each element is written with its own constructor id so the decoder can tell which
            // class to build.
            update.encodeFull(stream)
        }

        stream.writeInt32(481674261)
        stream.writeInt32(users.size)
        for (user in users) {
            user.encodeFull(stream)
        }

        stream.writeInt32(481674261)
        stream.writeInt32(chats.size)
        for (chat in chats) {
            chat.encodeFull(stream)
        }

        // Only date and seq follow the vectors here, in the order unsafeDecodeBody reads them.
        stream.writeInt32(date)
        stream.writeInt32(seq)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdatesItem) return false

        // The lists are compared element by element in order, so reordering the updates breaks
        // equality.
        if (updates != other.updates) return false
        if (users != other.users) return false
        if (chats != other.chats) return false
        if (date != other.date) return false
        if (seq != other.seq) return false

        return true
    }

    override fun hashCode(): Int {
        // This follows the same field order as equals, so two equal instances produce the same
        // hash.
        var result = updates.hashCode()
        result = 31 * result + users.hashCode()
        result = 31 * result + chats.hashCode()
        result = 31 * result + date
        result = 31 * result + seq
        return result
    }

    override fun toString(): String {
        return "UpdatesItem(updates=$updates, users=$users, chats=$chats, date=$date, seq=$seq)"
    }

    companion object : TlMessageDecoder<UpdatesItem> {
        override val constructor: Int
            get() = 1957577280

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdatesItem {
            // each vector starts with the vector constructor and the item count
            val updatesVector = stream.readInt32(true)
            // A mismatch here means the bytes are not a vector. The thrown exception names the id
            // read and the one expected.
            if (updatesVector != 481674261) {
                throw UnknownConstructor(updatesVector.toUInt(), intArrayOf(481674261))
            }
            val updatesCount = stream.readInt32(true)
            // A negative count stops decoding with IllegalArgumentException, and a zero count
            // gives an empty list.
            require(updatesCount >= 0) { "Illegal vector size: $updatesCount" }
            val updates = ArrayList<TlMessage>()
            for (index in 0 until updatesCount) {
                // The Update decoder reads each element's constructor id to choose its class; an
                // unknown id throws and the partial lists are discarded.
                updates.add(Update.unsafeDecodeFull(stream))
            }

            val usersVector = stream.readInt32(true)
            if (usersVector != 481674261) {
                throw UnknownConstructor(usersVector.toUInt(), intArrayOf(481674261))
            }
            val usersCount = stream.readInt32(true)
            require(usersCount >= 0) { "Illegal vector size: $usersCount" }
            val users = ArrayList<TlMessage>()
            for (index in 0 until usersCount) {
                users.add(User.unsafeDecodeFull(stream))
            }

            val chatsVector = stream.readInt32(true)
            if (chatsVector != 481674261) {
                throw UnknownConstructor(chatsVector.toUInt(), intArrayOf(481674261))
            }
            val chatsCount = stream.readInt32(true)
            require(chatsCount >= 0) { "Illegal vector size: $chatsCount" }
            val chats = ArrayList<TlMessage>()
            for (index in 0 until chatsCount) {
                chats.add(Chat.unsafeDecodeFull(stream))
            }

            // These are read after the chats vector, mirroring encodeBody.
            val date = stream.readInt32(true)
            val seq = stream.readInt32(true)

            return UpdatesItem(updates, users, chats, date, seq)
        }
    }
}
