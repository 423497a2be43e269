/*
 * Converts a channel participant record holding viaRequest, userId, inviterId and date to and from
 * a stream. encodeBody and unsafeDecodeBody keep the same field order: flags, userId, inviterId,
 * date.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class ChannelParticipantSelf(
    public val viaRequest: Boolean,
    public val userId: Long,
    public val inviterId: Long,
    public var date: Int,
) : ChannelParticipant {
    public override val constructor: Int
        get() = 900251559

    public override fun encodeBody(stream: AbstractSerializedData) {
        // viaRequest occupies bit 0 of flags, the only bit set, and the decoder reads back only
        // that bit.
        stream.writeInt32(if (viaRequest) 1 else 0)
        stream.writeInt64(this.userId)
        stream.writeInt64(this.inviterId)
        stream.writeInt32(this.date)
    }

    /**
     * flags 4 + two Int64 ids 16 + date 4 = 24, plus 4 matching the constructor Int.
     */
    public override val encodedSize: Int
        get() = 28

    public companion object : TlMessageDecoder<ChannelParticipantSelf> {
        public override val constructor: Int get() = 900251559

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelParticipantSelf {
            val flags = stream.readInt32(true)
            val hasViaRequest = flags and (1 shl 0) != 0 // bit 0

            val userId = stream.readInt64(true)

            val inviterId = stream.readInt64(true)

            var date: Int
            date = stream.readInt32(true)

            return ChannelParticipantSelf(hasViaRequest, userId, inviterId, date)
        }
    }
}
