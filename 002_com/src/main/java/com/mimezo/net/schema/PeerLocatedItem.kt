/*
 * Holds a peer with two int fields, expires and distance, as the item variant of PeerLocated. The
 * peer is written in full with its constructor, so decoding first dispatches through Peer and then
 * reads the two ints. encodeBody, unsafeDecodeBody and encodedSize must all keep the order peer,
 * expires, distance.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

// peerLocated#ca461b5d peer:Peer expires:int distance:int = PeerLocated
class PeerLocatedItem(
    val peer: Peer,
    val expires: Int,
    val distance: Int
) : PeerLocated {
    override val constructor: Int
        inline get() = 0xCA461B5D.toInt()

    /**
     * Example: a PeerChat peer gives 4 + 12 + 4 + 4 = 24 bytes.
     */
    override val encodedSize: Int get() {
        with(Tl) {
            return 0 +
                    4 +
                    peer.encodedSize() +
                    4 +
                    4
        }
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        stream.writeInt32(expires)
        stream.writeInt32(distance)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PeerLocatedItem) return false

        if (peer != other.peer) return false
        if (expires != other.expires) return false
        if (distance != other.distance) return false
        return true
    }

    /**
     * Combines the fields in declaration order with multiplier 31, so equal items, which match on
     * all three fields, hash alike.
     */
    override fun hashCode(): Int {
        var result = peer.hashCode()
        result = 31 * result + expires
        result = 31 * result + distance
        return result
    }

    override fun toString(): String {
        return "PeerLocatedItem(peer=$peer, expires=$expires, distance=$distance)"
    }

    companion object : TlMessageDecoder<PeerLocatedItem> {
        override val constructor: Int
            inline get() = 0xCA461B5D.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): PeerLocatedItem {
            // Peer throws UnknownConstructor here if the nested id is not a known peer kind.
            val peer = Peer.unsafeDecodeFull(stream)
            val expires = stream.readInt32(true)
            val distance = stream.readInt32(true)
            return PeerLocatedItem(peer, expires, distance)
        }
    }
}
