/*
 * Represents a page of votes: a count, a vote vector, a user vector and an optional next offset.
 * Bit 0 of a leading flags word records whether the offset is present. The offset is written last,
 * after both vectors. encodedSize mirrors encodeBody part by part. The companion decoder checks
 * each vector's header id and rejects negative element counts before reading the elements.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.MessageUserVote
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

import java.io.IOException

data class VotesList(
    var count: Int,
    val votes: ArrayList<MessageUserVote>,
    val users: ArrayList<User>,
    var nextOffset: String?,
) : TlType, TlMessage {
    override val constructor: Int
        get() = 136574537

    /**
     * Gives an empty value: count 0, empty lists and no next offset, so flags will encode as 0.
     */
    constructor() : this(
        0,
        arrayListOf<MessageUserVote>(),
        arrayListOf<User>(),
        null,
    )

    /**
     * A null nextOffset adds no bytes, since encodeBody then writes no string.
     */
    override val encodedSize: Int get() {
        // String: length prefix (1 or 4 bytes) plus padding
        val nextOffset = this.nextOffset
        var nextOffsetSize = 0
        if (nextOffset != null) {
            nextOffsetSize = TlString.encodedSize(nextOffset)
            nextOffsetSize += if (nextOffsetSize < 254) 1 else 4
            val remainder = nextOffsetSize and 3
            // Example: a size of 10 gives remainder 2, padded to 12.
            nextOffsetSize += if (remainder == 0) 0 else 4 - remainder
        }

        // Vectors: vector constructor id + element count, then the elements
        var votesSize = 8
        for (vote in this.votes) {
            votesSize += vote.encodedSize
        }
        var usersSize = 8
        for (user in this.users) {
            usersSize += user.encodedSize
        }

        // 12 = constructor id + flags + count
        return nextOffsetSize + 12 + votesSize + usersSize
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // bit 0: nextOffset present
        val flags = if (this.nextOffset != null) 1 else 0
        stream.writeInt32(flags)

        stream.writeInt32(this.count)

        // vector constructor id
        stream.writeInt32(481674261)
        stream.writeInt32(this.votes.size)
        for (vote in this.votes) {
            vote.encodeFull(stream)
        }

        stream.writeInt32(481674261)
        stream.writeInt32(this.users.size)
        for (user in this.users) {
            user.encodeFull(stream)
        }

        // Written after both vectors, the position where the decoder looks for it.
        if (flags != 0) stream.writeString(this.nextOffset!!)
    }

    companion object : TlMessageDecoder<VotesList> {
        override val constructor: Int
            get() = 136574537

        @Throws(UnknownConstructor::class, IOException::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): VotesList {
            // flags is read first but applied only at the end, because the optional string follows
            // both vectors.
            val flags = stream.readInt32(true)
            val count = stream.readInt32(true)

            val votesConstructor = stream.readInt32(true)
            // A header that is not the expected vector id throws UnknownConstructor, carrying the
            // id that was found and the one expected.
            if (votesConstructor != 481674261) {
                throw UnknownConstructor(votesConstructor.toUInt(), intArrayOf(481674261))
            }
            val votesCount = stream.readInt32(true)
            // A negative count throws IOException. A count of zero yields an empty list.
            if (votesCount < 0) {
                throw IOException("Invalid vector size: $votesCount")
            }
            val votes = ArrayList<MessageUserVote>()
            for (index in 0 until votesCount) {
                votes.add(MessageUserVote.unsafeDecodeFull(stream))
            }

            val usersConstructor = stream.readInt32(true)
            if (usersConstructor != 481674261) {
                throw UnknownConstructor(usersConstructor.toUInt(), intArrayOf(481674261))
            }
            val usersCount = stream.readInt32(true)
            if (usersCount < 0) {
                throw IOException("Invalid vector size: $usersCount")
            }
            val users = ArrayList<User>()
            for (index in 0 until usersCount) {
                users.add(User.unsafeDecodeFull(stream))
            }

            // Only bit 0 is tested. Any other set bits are ignored.
            val nextOffset = if ((flags and 1) != 0) stream.readString(true) else null
            return VotesList(
                count,
                votes,
                users,
                nextOffset,
            )
        }
    }
}
