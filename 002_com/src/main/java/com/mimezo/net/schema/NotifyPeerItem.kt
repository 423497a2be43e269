/*
 * A NotifyPeer variant that wraps one Peer. Encoding writes the Peer in full after this type's id,
 * and the companion decoder reverses that by decoding a full Peer. Equality and hashing depend on
 * the peer alone, so two items that wrap equal peers count as the same.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class NotifyPeerItem(
    public val peer: Peer,
) : NotifyPeer {
    /** Constructor id 0x9fd40bd8 */
    override val constructor: Int
        get() = -1613493288

    /**
     * Constructor id plus the full Peer size; for example, a Peer that encodes to 8 bytes gives 4
     * + 8 = 12.
     */
    override val encodedSize: Int get() {
        var size = 4
        size += peer.encodedSize
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotifyPeerItem) return false
        if (this.peer != other.peer) return false
        return true
    }

    override fun hashCode(): Int {
        var result = peer.hashCode()
        return result
    }

    override fun toString(): String {
        val args = listOf("peer=$peer")

        return "NotifyPeerItem(${args.joinToString(", ")})"
    }

    public companion object : TlMessageDecoder<NotifyPeerItem> {
        /** Constructor id 0x9fd40bd8 */
        override val constructor: Int
            get() = -1613493288

        override fun unsafeDecodeBody(stream: AbstractSerializedData): NotifyPeerItem {
            val peer = Peer.unsafeDecodeFull(stream)
            return NotifyPeerItem(peer)
        }
    }
}
