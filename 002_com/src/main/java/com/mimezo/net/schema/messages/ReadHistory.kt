/*
 * A request that names a peer and a maximum message id, and whose reply is AffectedMessages. The
 * body is the peer's full encoding, then maxId as a 32-bit int, and decoding reads them back in
 * that order. Built with no arguments, it carries InputPeerNull and 0.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData

class ReadHistory(var peer: InputPeer = InputPeerNull,var maxId: Int = 0) : TlFunctionSingleton {

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        stream.writeInt32(maxId)
    }

    /**
     * The total is 4 plus the peer's encoded size plus 4 for maxId.
     */
    override val encodedSize: Int
        get() = 4 + peer.encodedSize + 4

    /**
     * Unlike ReadDiscussion and ReadFeaturedStickers, the reply here is decoded as
     * AffectedMessages, not as Bool.
     */
    override fun decodeResponse(stream: AbstractSerializedData): AffectedMessages =
        AffectedMessages.unsafeDecodeFull(stream)

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ReadHistory) {
            return false
        }
        if (peer != other.peer) {
            return false
        }
        if (maxId != other.maxId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return peer.hashCode() * 31 + maxId
    }

    override fun toString(): String {
        return "ReadHistory(" +
                "peer=" + peer +
                ", maxId=" + maxId +
                ')'
    }

    override val constructor: Int
        get() = Companion.constructor

    companion object : TlMessageDecoder<ReadHistory> {

        override val constructor: Int = 0xe306d3a

        /**
         * Kotlin evaluates named arguments in the order they are written, so the peer is read from
         * the stream before maxId. Swapping the two lines would swap the read order.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData) =
            ReadHistory(
                peer = InputPeer.unsafeDecodeFull(stream),
                maxId = stream.readInt32(true),
            )
    }
}
