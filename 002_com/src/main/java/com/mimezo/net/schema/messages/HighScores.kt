/*
 * Holds a reply made of two lists, score entries and user entries, each serialized as a vector. A
 * vector is the constructor 481674261, a 32-bit count, then every item in full. encodeBody writes
 * scores before users, and the companion reads them back in that order, decoding scores with
 * HighScore and users with User. Both lists are typed as TlMessage, so encoding accepts any item,
 * while decoding yields only those two types.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.HighScore
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

@ExperimentalUnsignedTypes
@ExperimentalStdlibApi
class HighScores(private val scores: ArrayList<TlMessage>, private val users: ArrayList<TlMessage>): TlMessage {
    override val constructor: Int
        get() = -1707344487
    override val encodedSize: Int
        get() = 4 + (8 + scores.sumOf { it.encodedSize }) + (8 + users.sumOf { it.encodedSize })

    override fun equals(other: Any?): Boolean {
        // ArrayList equality compares items pairwise in order using each item's own equals.
        return (other is HighScores && this.scores == other.scores && this.users == other.users)
    }
    override fun hashCode(): Int {
        return this.scores.hashCode() * 31 + this.users.hashCode()
    }
    override fun toString(): String {
        return "HighScores(scores=${scores.joinToString(", ", "[", "]")}, users=${users.joinToString(", ", "[", "]")})"
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // each list is written as a vector: vector constructor, count, then the items
        stream.writeInt32(481674261)
        stream.writeInt32(this.scores.size)
        for (score in this.scores) {
            score.encodeFull(stream)
        }
        stream.writeInt32(481674261)
        stream.writeInt32(this.users.size)
        for (user in this.users) {
            user.encodeFull(stream)
        }
    }
    companion object: TlMessageDecoder<HighScores>{
        override val constructor = -1707344487
        @Suppress("UNCHECKED_CAST") override fun unsafeDecodeBody(stream: AbstractSerializedData): HighScores {
            val scoresVector: Int = stream.readInt32(true)
            // Any other value means the stream is not positioned at a vector. Decoding stops with
            // UnknownConstructor, carrying the value read and the one expected.
            if (scoresVector != 481674261) {
                throw UnknownConstructor(scoresVector.toUInt(), intArrayOf(481674261))
            }
            val scoresCount: Int = stream.readInt32(true)
            val scores = ArrayList<TlMessage>()
            // A zero or negative count gives an empty range, which leaves the list empty.
            for (i in 0 until scoresCount) {
                scores.add(HighScore.unsafeDecodeFull(stream))
            }
            val usersVector: Int = stream.readInt32(true)
            // The users vector is checked the same way, after every score has been consumed.
            if (usersVector != 481674261) {
                throw UnknownConstructor(usersVector.toUInt(), intArrayOf(481674261))
            }
            val usersCount: Int = stream.readInt32(true)
            val users = ArrayList<TlMessage>()
            for (i in 0 until usersCount) {
                users.add(User.unsafeDecodeFull(stream))
            }
            return HighScores(scores = scores, users = users)
        }
    }
}
