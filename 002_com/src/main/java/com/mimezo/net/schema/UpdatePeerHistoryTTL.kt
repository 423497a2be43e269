/*
 * Carries a peer's message time-to-live, with a flags word in front so the period can be absent.
 * encodeBody sets bit 0 only when ttlPeriod is non-null, and unsafeDecodeBody reads the 4-byte
 * period after the peer only when that bit is set.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * An update of a peer's message time-to-live; ttlPeriod is present under flag bit 0.
 */
data class UpdatePeerHistoryTTL(
    val peer: Peer,
    val ttlPeriod: Int?,
) : Update {
    override val constructor: Int get() = Companion.constructor

    /**
     * Constructor and flags take 4 bytes each, and a present period adds 4, so a null period gives
     * 8 plus the peer's size.
     */
    override val encodedSize: Int
        get() = 4 +
            4 +
            peer.encodedSize +
            (ttlPeriod?.let { 4 } ?: 0)

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32((if (ttlPeriod != null) 1 else 0))
        peer.encodeFull(stream)
        ttlPeriod?.let { stream.writeInt32(it) }
    }

    companion object : TlMessageDecoder<UpdatePeerHistoryTTL> {
        override val constructor: Int = -1147422299

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdatePeerHistoryTTL {
            val flags = stream.readInt32(true)
            val peer = Peer.unsafeDecodeFull(stream)
            val ttlPeriod = if ((flags and 1) != 0) stream.readInt32(true) else null
            return UpdatePeerHistoryTTL(peer, ttlPeriod)
        }
    }
}
