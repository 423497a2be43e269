/*
 * Represents a channel membership change as an update and converts it to and from a binary stream.
 * encodeBody builds a flags word from which of the three optional fields are non-null. It then
 * writes flags, the fixed ids and date, any optional objects in a fixed order, and qts. The
 * companion's unsafeDecodeBody reads that same sequence back, using the flag bits to decide which
 * optional objects follow. encodedSize must agree with what encodeBody writes, and equals and
 * hashCode both use all eight fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class UpdateChannelParticipant(
    public var channelId: Long,
    public var date: Int,
    public var actorId: Long,
    public var userId: Long,
    public var prevParticipant: ChannelParticipant?,
    public var newParticipant: ChannelParticipant?,
    public var invite: ExportedChatInvite?,
    public var qts: Int,
) : Update {
    /**
     * Delegates to the companion so an instance and its decoder always report the same constructor
     * id.
     */
    public override val constructor: Int get() = UpdateChannelParticipant.constructor

    public override fun encodeBody(stream: AbstractSerializedData) {
        val tl = Tl
        // Bit 1 marks prevParticipant, bit 2 newParticipant and bit 4 invite; for example, with
        // only newParticipant and invite present the flags are 2 or 4 = 6. The decoder tests these
        // same bits, so the two must change together.
        val flags = (if (prevParticipant != null) 1 else 0) or (if (newParticipant != null) 2 else
            0) or (if (invite != null) 4 else 0)
        stream.writeInt32(flags)
        stream.writeInt64(channelId)
        stream.writeInt32(date)
        stream.writeInt64(actorId)
        stream.writeInt64(userId)
        // Optional objects are written in the order prev, new, invite, between userId and qts; the
        // decoder expects exactly this order.
        if (prevParticipant != null) {
            prevParticipant!!.encodeFull(stream)
        }
        if (newParticipant != null) {
            newParticipant!!.encodeFull(stream)
        }
        if (invite != null) {
            invite!!.encodeFull(stream)
        }
        stream.writeInt32(qts)
    }

    public override val encodedSize: Int get() {
        val tl = Tl
        var size = 0
        size += (if (prevParticipant != null) prevParticipant!!.encodedSize else 0)
        // Together with the 32 added below, this accounts for 40 fixed bytes: 4 constructor id, 4
        // flags, 8 channelId, 4 date, 8 actorId, 8 userId and 4 qts.
        size += 8
        size += (if (newParticipant != null) newParticipant!!.encodedSize else 0)
        size += (if (invite != null) invite!!.encodedSize else 0)
        // Fixed part: constructor id, flags, ids, date and qts
        size += 32
        return size
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UpdateChannelParticipant) {
            return false
        }
        if (this.channelId != other.channelId) {
            return false
        }
        if (this.date != other.date) {
            return false
        }
        if (this.actorId != other.actorId) {
            return false
        }
        if (this.userId != other.userId) {
            return false
        }
        if (this.prevParticipant != other.prevParticipant) {
            return false
        }
        if (this.newParticipant != other.newParticipant) {
            return false
        }
        if (this.invite != other.invite) {
            return false
        }
        return this.qts == other.qts
    }

    public override fun hashCode(): Int {
        // Each step multiplies by 31, so field order affects the result, and null fields
        // contribute 0. It stays consistent with equals because both use the same eight fields.
        var result = channelId.hashCode()
        result = result * 31 + date
        result = result * 31 + actorId.hashCode()
        result = result * 31 + userId.hashCode()
        result = result * 31 + (if (prevParticipant == null) 0 else prevParticipant.hashCode())
        result = result * 31 + (if (newParticipant == null) 0 else newParticipant.hashCode())
        result = result * 31 + (if (invite == null) 0 else invite.hashCode())
        result = result * 31 + qts
        return result
    }

    public override fun toString(): String =
        "UpdateChannelParticipant(channelId=$channelId, date=$date, actorId=$actorId, userId=$userId, prevParticipant=$prevParticipant, newParticipant=$newParticipant, invite=$invite, qts=$qts)"

    public companion object : TlMessageDecoder<UpdateChannelParticipant> {
        public override val constructor: Int
            get() = -1738720581

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateChannelParticipant {
            val flags = stream.readInt32(true)
            val tl = Tl
            // Flags come first on the wire, so the bits are known before the fixed fields are
            // read; an unset bit leaves the matching field null.
            val hasPrevParticipant = ((flags and 0b00000000000000000000000000000001) != 0)
            val hasNewParticipant = ((flags and 0b00000000000000000000000000000010) != 0)
            val hasInvite = ((flags and 0b00000000000000000000000000000100) != 0)

            val channelId = stream.readInt64(true)
            val date = stream.readInt32(true)
            val actorId = stream.readInt64(true)
            val userId = stream.readInt64(true)
            val prevParticipant = if (hasPrevParticipant)
                // The cast throws if the decoded object is not a ChannelParticipant.
                ChannelParticipant.unsafeDecodeFull(stream) as ChannelParticipant else null
            val newParticipant = if (hasNewParticipant)
                ChannelParticipant.unsafeDecodeFull(stream) as ChannelParticipant else null
            val invite = if (hasInvite) ExportedChatInvite.unsafeDecodeFull(stream) as ExportedChatInvite
            else null
            // qts is last on the wire, so it can only be read after every present optional object
            // has been consumed.
            val qts = stream.readInt32(true)
            return UpdateChannelParticipant(channelId, date, actorId, userId, prevParticipant,
                newParticipant, invite, qts)
        }
    }
}
