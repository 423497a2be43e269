/*
 * Converts a banned channel participant to and from a stream. encodeBody writes flags, peer,
 * kickedBy, date and bannedRights in that order, and the companion's unsafeDecodeBody reads them
 * back in the same order, so the two must change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class ChannelParticipantBanned(
    public val left: Boolean = false,
    public var peer: Peer = PeerNull,
    public var kickedBy: Long = 0L,
    public var date: Int = 0,
    public var bannedRights: ChatBannedRights = ChatBannedRights(),
) : ChannelParticipant {
    public override val constructor: Int
        get() = 1844969806

    public override fun encodeBody(stream: AbstractSerializedData) {
        // Only bit 0 is ever set, and it carries left; the decoder tests that bit and ignores any
        // others.
        stream.writeInt32(if (left) 1 else 0)
        peer.encodeFull(stream)
        stream.writeInt64(this.kickedBy)
        stream.writeInt32(this.date)
        bannedRights.encodeFull(stream)
    }

    public override val encodedSize: Int
        get() {
            // The fixed part is flags 4 + kickedBy 8 + date 4 = 16 body bytes, plus 4 more, the
            // size of the constructor Int; peer and bannedRights then add their own sizes.
            var total = 20

            total += peer.encodedSize
            total += bannedRights.encodedSize

            return total
        }

    public companion object : TlMessageDecoder<ChannelParticipantBanned> {
        public override val constructor: Int get() = 1844969806

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelParticipantBanned {
            val flags = stream.readInt32(true)
            val hasLeft = flags and (1 shl 0) != 0 // bit 0

            val peer: Peer
            peer = (Peer.Companion as TlDecoder<*>).unsafeDecodeFull(stream) as Peer

            val kickedBy = stream.readInt64(true)

            var date: Int
            date = stream.readInt32(true)

            var bannedRights: ChatBannedRights
            bannedRights = ChatBannedRights.unsafeDecodeFull(stream)

            return ChannelParticipantBanned(hasLeft, peer, kickedBy, date, bannedRights)
        }
    }
}
