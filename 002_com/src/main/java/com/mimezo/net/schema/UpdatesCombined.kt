/*
 * Holds a batch of updates with the users and chats they refer to, a date and a seqStart to seq
 * range, and serializes it as three counted vectors followed by three integers. encodeBody writes
 * each vector as the vector constructor, the count and every element in full. The companion's
 * unsafeDecodeBody reads the same layout, checks each vector constructor, rejects negative counts
 * and decodes elements with the Update, User and Chat decoders. encodedSize must stay in step with
 * what encodeBody writes.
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
 * @property seqStart Start of sequence number
 * @property seq Sequence number
 */
class UpdatesCombined(
    @JvmField var updates: ArrayList<TlMessage>,
    @JvmField var users: ArrayList<TlMessage>,
    @JvmField var chats: ArrayList<TlMessage>,
    @JvmField var date: Int,
    @JvmField var seqStart: Int,
    @JvmField var seq: Int,
) : Updates {

    /**
     * This must equal the id that Updates dispatches on (1918567619), or the decoder there would
     * never select this class.
     */
    override val constructor: Int
        get() = UpdatesCombined.constructor

    // own constructor id, three vectors (id + count + items each), then date, seqStart and seq
    override val encodedSize: Int
        get() = 4 + (8 + updates.sumOf { it.encodedSize }) + (8 + users.sumOf { it.encodedSize }) + (8 + chats.sumOf { it.encodedSize }) + 12

    /**
     * This writes everything encodedSize counts except the own constructor id. With all three
     * lists empty, the body is 3 × 8 + 12 = 36 bytes, and 40 in total. Element types are not
     * checked here, so any TlMessage in a list is written, though decoding expects updates, users
     * and chats respectively.
     */
    override fun encodeBody(stream: AbstractSerializedData) {

        // vector constructor
        stream.writeInt32(481674261)
        stream.writeInt32(updates.size)
        for (update in updates) {
            // encodeFull writes the element's own constructor id, which the decode side relies on
            // when it calls Update.unsafeDecodeFull on the stream.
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

        // The three trailing integers come after all vectors, in the order date, seqStart, seq
        // that the decoder reads.
        stream.writeInt32(date)
        stream.writeInt32(seqStart)
        stream.writeInt32(seq)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdatesCombined) return false

        // ArrayList equality compares elements pairwise in order, so the same items in a different
        // order make two objects unequal.
        if (updates != other.updates) return false
        if (users != other.users) return false
        if (chats != other.chats) return false
        if (date != other.date) return false
        if (seqStart != other.seqStart) return false
        if (seq != other.seq) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash combines the fields in the same order as equals, with multiplier 31, so equal
        // objects hash equally.
        var result = updates.hashCode()
        result = 31 * result + users.hashCode()
        result = 31 * result + chats.hashCode()
        result = 31 * result + date
        result = 31 * result + seqStart
        result = 31 * result + seq
        return result
    }

    override fun toString(): String {
        return "UpdatesCombined(updates=$updates, users=$users, chats=$chats, date=$date, seqStart=$seqStart, seq=$seq)"
    }

    companion object : TlMessageDecoder<UpdatesCombined> {
        override val constructor: Int
            get() = 1918567619

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdatesCombined {
            // each vector starts with the vector constructor and the item count
            val updatesVector = stream.readInt32(true)
            // Any other leading id means the data is not a vector; the exception carries the value
            // found and the single expected id.
            if (updatesVector != 481674261) {
                throw UnknownConstructor(updatesVector.toUInt(), intArrayOf(481674261))
            }
            val updatesCount = stream.readInt32(true)
            // A negative count fails with IllegalArgumentException, while zero yields an empty
            // list and no elements are read.
            require(updatesCount >= 0) { "Illegal vector size: $updatesCount" }
            val updates = ArrayList<TlMessage>()
            for (index in 0 until updatesCount) {
                // Each element picks its Update class from its own constructor id; any exception
                // propagates and aborts the whole decode.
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

            // These are read only after the chats vector ends, matching the write order in
            // encodeBody.
            val date = stream.readInt32(true)
            val seqStart = stream.readInt32(true)
            val seq = stream.readInt32(true)

            // The freshly built lists are passed straight to the instance, which then holds them
            // as its fields.
            return UpdatesCombined(updates, users, chats, date, seqStart, seq)
        }
    }
}
