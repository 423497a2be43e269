/*
 * Represents a channel peer by its 64-bit id, written as a single int64 body after the
 * constructor. Equality, hashing and the text form all come from that id alone, and the companion
 * rebuilds the peer from eight bytes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

// peerChannel#a2a5371e channel_id:long = Peer
class PeerChannel(
    val channelId: Long
) : Peer {
    override val constructor: Int
        inline get() = 0xA2A5371E.toInt()

    /**
     * The size is fixed: 4 bytes outside the body plus 8 for the id, so always 12.
     */
    override val encodedSize: Int get() {
        return 0 +
                4 +
                8
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(channelId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PeerChannel) return false

        if (channelId != other.channelId) return false
        return true
    }

    override fun hashCode(): Int {
        return channelId.hashCode()
    }

    override fun toString(): String {
        return "PeerChannel(channelId=$channelId)"
    }

    companion object : TlMessageDecoder<PeerChannel> {
        override val constructor: Int
            inline get() = 0xA2A5371E.toInt()

        /**
         * Peer's dispatcher reaches this decoder when the id matches -1566230754.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PeerChannel {
            val channelId = stream.readInt64(true)
            return PeerChannel(channelId)
        }
    }
}
