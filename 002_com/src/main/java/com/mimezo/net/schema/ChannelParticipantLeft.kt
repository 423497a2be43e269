/*
 * Converts a participant that has left to and from a stream. Its body is only the peer's full
 * encoding, decoded through Peer's companion cast to TlDecoder<*>, with the result cast to Peer.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class ChannelParticipantLeft(
    public val peer: Peer,
) : ChannelParticipant {
    public override val constructor: Int
        get() = 453242886

    public override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
    }

    public override val encodedSize: Int
        get() {
            // 4 bytes, the size of the constructor Int, plus whatever the peer reports.
            var total = 4

            total += peer.encodedSize

            return total
        }

    public companion object : TlMessageDecoder<ChannelParticipantLeft> {
        public override val constructor: Int get() = 453242886

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelParticipantLeft {
            val peer: Peer
            peer = (Peer.Companion as TlDecoder<*>).unsafeDecodeFull(stream) as Peer

            return ChannelParticipantLeft(peer)
        }
    }
}
