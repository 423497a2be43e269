/*
 * Converts a channel creator participant, whose rank is optional, to and from a stream. Bit 0 of a
 * flags word records whether rank is present, and both encodeBody and unsafeDecodeBody use that
 * bit to decide whether a rank string follows adminRights.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class ChannelParticipantCreator(
    public val userId: Long,
    public var adminRights: ChatAdminRights,
    public var rank: String?,
) : ChannelParticipant {
    public override val constructor: Int
        get() = 803602899

    public override fun encodeBody(stream: AbstractSerializedData) {
        val flags = (0 or (if (rank != null) (1 shl 0) else 0))
        stream.writeInt32(flags)
        stream.writeInt64(userId)
        adminRights.encodeFull(stream)
        // Only bit 0 can be set, so a nonzero flags means rank is non-null and the !! cannot fail.
        if (flags != 0) {
            stream.writeString(rank!!)
        }
    }

    public override val encodedSize: Int
        get() {
            // Flags 4 + userId 8 = 12 body bytes, plus 4 more, the size of the constructor Int.
            var total = 16

            total += adminRights.encodedSize
            val rank = this.rank
            if (rank != null) {
                // Length prefix (1 or 4 bytes) plus alignment bytes
                var size = TlString.encodedSize(rank)
                // Example: a rank that TlString sizes at 5 gets a 1-byte prefix, making 6; the
                // remainder is 2, so 2 padding bytes bring it to 8. At 300 the 4-byte prefix gives
                // 304, which is already aligned.
                size += if (size < 254) 1 else 4
                val remainder = size and 3
                total += size
                total += if (remainder == 0) 0 else 4 - remainder
            }

            return total
        }

    public companion object : TlMessageDecoder<ChannelParticipantCreator> {
        public override val constructor: Int get() = 803602899

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelParticipantCreator {
            val flags = stream.readInt32(true)
            val hasRank = flags and (1 shl 0) != 0 // bit 0

            var userId: Long
            userId = stream.readInt64(true)
            var adminRights: ChatAdminRights
            adminRights = ChatAdminRights.unsafeDecodeFull(stream)
            val rank: String? = if (hasRank) stream.readString(true) else null

            return ChannelParticipantCreator(userId, adminRights, rank)
        }
    }
}
