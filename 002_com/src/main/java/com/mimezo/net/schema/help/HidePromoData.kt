/*
 * Models a request that hides promo data for one peer and reads a Bool in reply. The peer is
 * nested whole, so size, encoding and decoding all defer to the InputPeer. Equality compares only
 * the peer.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Hides the promo data associated with [peer].
 */
class HidePromoData(
    public var peer: InputPeer,
) : TlFunctionSingleton {

    /**
     * Lets a request be built before a peer is known; InputPeerNull fills the slot until peer is
     * set.
     */
    public constructor() : this(peer = InputPeerNull)

    /**
     * This is a getter because peer can be reassigned. The size is 4 bytes of this request's
     * constructor id plus the peer's own size.
     */
    override val encodedSize: Int
        get() = (peer?.encodedSize ?: 0) + 4
    override fun encodeBody(stream: AbstractSerializedData): Unit {
        peer.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HidePromoData) return false
        if (peer != other.peer) return false

        return true
    }

    override fun hashCode(): Int = peer.hashCode()

    override fun toString(): String = "HidePromoData(peer=$peer)"

    public companion object : TlMessageDecoder<HidePromoData> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): HidePromoData {
            // Decodes whichever InputPeer variant the stream holds, mirroring encodeFull in
            // encodeBody.
            val peer = InputPeer.unsafeDecodeFull(stream)
            return HidePromoData(peer)
        }

        override val constructor: Int = 505748629
    }

    override val constructor: Int = 505748629
}
