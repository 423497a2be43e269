/*
 * Wraps one 64-bit user id as a Peer. It writes the id as a single int64 body and reads it back
 * through the companion decoder, and equality and hashing depend only on userId.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class PeerUser(
    var userId: Long = 0L
) : Peer {
    /**
     * Counts 8 bytes for userId plus 4 for the constructor word, since encodeBody writes nothing
     * else.
     */
    override val encodedSize: Int get() = 4 + 8
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(userId)
    }

    override val constructor: Int get() = Companion.constructor
    override fun toString(): String = "PeerUser(userId=$userId)"
    override fun hashCode(): Int {
        return userId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PeerUser) {
            return false
        }
        if (userId != other.userId) {
            return false
        }
        return true
    }

    companion object : TlMessageDecoder<PeerUser> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PeerUser {
            val userId = stream.readInt64(true)
            return PeerUser(
                userId = userId
            )
        }

        override val constructor: Int get() = 1498486562
    }
}
