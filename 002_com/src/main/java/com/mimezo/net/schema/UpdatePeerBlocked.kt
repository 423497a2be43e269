/*
 * Records a peer's blocked state as a Peer followed by a boxed Bool. Both carry their own
 * constructors; encodeBody writes them in that order and unsafeDecodeBody reads them back in the
 * same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * An update that a peer was blocked or unblocked.
 */
data class UpdatePeerBlocked(
    val peerId: Peer,
    val blocked: Bool,
) : Update {
    override val constructor: Int get() = Companion.constructor

    /**
     * 4 for the constructor, plus the peer's and the Bool's own sizes.
     */
    override val encodedSize: Int
        get() = 4 +
            peerId.encodedSize +
            blocked.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        peerId.encodeFull(stream)
        blocked.encodeFull(stream)
    }

    companion object : TlMessageDecoder<UpdatePeerBlocked> {
        override val constructor: Int = 610945826

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdatePeerBlocked {
            val peerId = Peer.unsafeDecodeFull(stream)
            val blocked = Bool.unsafeDecodeFull(stream)
            return UpdatePeerBlocked(peerId, blocked)
        }
    }
}
