/*
 * Pairs a peer with an int date and round-trips it through the stream. The peer is nested with its
 * own constructor id, so any Peer kind can be decoded back. encodeBody writes the full peer and
 * then the date, and unsafeDecodeBody reads them in that order, using Peer's dispatcher for the
 * nested value.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

// peerBlocked#e8fd8014 peer_id:Peer date:int = PeerBlocked
class PeerBlocked(
    val peerId: Peer,
    val date: Int
) : TlType, TlMessage {
    override val constructor: Int
        inline get() = 0xE8FD8014.toInt()

    /**
     * Example: with a PeerChannel peer this is 4 + 12 + 4 = 20 bytes.
     */
    override val encodedSize: Int get() {
        with(Tl) {
            return 0 +
                    4 +
                    peerId.encodedSize() +
                    4
        }
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        peerId.encodeFull(stream)
        stream.writeInt32(date)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PeerBlocked) return false

        // Peer equality relies on the concrete peer class's equals, which is structural for
        // PeerChannel and PeerChat.
        if (peerId != other.peerId) return false
        if (date != other.date) return false
        return true
    }

    override fun hashCode(): Int {
        var result = peerId.hashCode()
        result = 31 * result + date
        return result
    }

    override fun toString(): String {
        return "PeerBlocked(peerId=$peerId, date=$date)"
    }

    companion object : TlMessageDecoder<PeerBlocked> {
        override val constructor: Int
            inline get() = 0xE8FD8014.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): PeerBlocked {
            val peerId = Peer.unsafeDecodeFull(stream)
            val date = stream.readInt32(true)
            return PeerBlocked(peerId, date)
        }
    }
}
