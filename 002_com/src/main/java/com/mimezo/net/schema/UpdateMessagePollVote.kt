/*
 * Models an update that reports a user's poll vote as a list of raw option byte arrays plus a qts
 * counter, and its companion decoder. Options go on the wire as a vector: a fixed vector
 * constructor, a count, then each array. The decoder rejects any other leading constructor. Arrays
 * compare by identity, so equality and hashing work on array contents.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Objects

public class UpdateMessagePollVote(
    public var pollId: Long,
    public var userId: Long,
    public var options: ArrayList<ByteArray>,
    public var qts: Int,
) : Update {
    override val constructor: Int get() = 0x106395c9
    override val encodedSize: Int
        get() {
            // vector constructor + count
            var optionsSize = 8
            // Each option counts a length prefix of 1 byte below 254 bytes or 4 bytes otherwise,
            // then rounds up to a multiple of 4. For example, a 5-byte option takes 8 bytes and a
            // 300-byte one takes 304.
            for (bytes in options) {
                var length = bytes.size
                length += if (length < 254) 1 else 4
                val padding = length and 3
                optionsSize += length + (if (padding == 0) 0 else 4 - padding)
            }
            return (4 // constructor
                  	+ 8 // pollId
                  	+ 8 // userId
                  	+ optionsSize // options
                  	+ 4) // qts
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(pollId)
        stream.writeInt64(userId)
        // vector constructor
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(options.size)
        for (option in options) {
            stream.writeByteArray(option)
        }
        stream.writeInt32(qts)
    }

    override fun equals(other: Any?): Boolean {
        // Checks sizes first so the indexed contentEquals never reads past the other list.
        return other is UpdateMessagePollVote && pollId == other.pollId && userId == other.userId && options.size == other.options.size && options.indices.all { options[it] contentEquals other.options[it] } && qts == other.qts
    }

    /**
     * Hashes each option's content hash, so instances that are equal by content also hash alike.
     */
    override fun hashCode(): Int = Objects.hash(pollId, userId, options.map { it.contentHashCode() }, qts)

    override fun toString(): String = "UpdateMessagePollVote(pollId=$pollId, userId=$userId, options=$options, qts=$qts)"

    public companion object : TlMessageDecoder<UpdateMessagePollVote> {
        override val constructor: Int get() = 0x106395c9

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateMessagePollVote {
            val pollId = stream.readInt64(true)
            val userId = stream.readInt64(true)
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 0x1cb5c415) {
                // Reports the unexpected value as unsigned, with no expected constructors listed.
                throw UnknownConstructor(vectorConstructor.toUInt(), IntArray(0), null)
            }
            val count = stream.readInt32(true)
            val options = ArrayList<ByteArray>()
            // A zero or negative count leaves the list empty.
            for (i in 0 until count) {
                options.add(stream.readByteArray(true))
            }
            val qts = stream.readInt32(true)
            return UpdateMessagePollVote(pollId, userId,  options, qts)
        }
    }
}
