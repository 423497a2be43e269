/*
 * Models an admin entry among a channel's participants and serializes it field by field.
 * encodeBody, encodedSize and the companion's unsafeDecodeBody all follow one layout: flags,
 * userId, an optional inviterId, promotedBy, date, adminRights with its own constructor, and then
 * an optional rank string. A change to the order or to a flag in one of these three places needs
 * the same change in the other two, or decoding falls out of step.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class ChannelParticipantAdmin(
    var canEdit: Boolean,
    var self: Boolean,
    var userId: Long,
    var inviterId: Long?,
    var promotedBy: Long,
    var date: Int,
    var adminRights: ChatAdminRights,
    var rank: String?,
) : ChannelParticipant {

    /**
     * Builds an entry with zero ids and date, no inviter and no rank, and default ChatAdminRights,
     * so its flags word encodes as 0.
     */
    constructor() : this(
        false,
        false,
        0L,
        null,
        0L,
        0,
        ChatAdminRights(),
        null,
    )

    override fun encodeBody(stream: AbstractSerializedData) {
        // Flags
        var flags = 0
        if (canEdit)
            flags = flags or (1 shl 0)
        if (!(rank == null))
            flags = flags or (1 shl 2)
        // Bit 1 stands for self and inviterId together. It is set only when self is true and
        // inviterId is present. So self true with a null inviterId, or an inviterId with self
        // false, is written without bit 1 and without the id.
        if (self && inviterId != null)
            flags = flags or (1 shl 1)
        stream.writeInt32(flags)
        // Other fields
        stream.writeInt64(userId)
        if (self && inviterId != null)
            // Written only under the same condition that set bit 1, so the stream matches what the
            // decoder will read.
            stream.writeInt64(inviterId!!)
        stream.writeInt64(promotedBy)
        stream.writeInt32(date)
        adminRights.encodeFull(stream)
        if (!(rank == null))
            stream.writeString(rank!!)
    }

    override val encodedSize: Int
        get() {
            // Calculating size
            var internalSize = 8 // Constructor + flags
            if (self && inviterId != null)
                internalSize += 8
            // A rank gets a 1-byte length prefix below 254 bytes and a 4-byte prefix otherwise,
            // and is then padded to a multiple of 4. If TlString.encodedSize gives 5, that is 6
            // bytes, plus padding 2, for 8 in total. If it gives 300, that is 304 bytes with no
            // padding.
            if (!(rank == null)) {
                // Length prefix plus padding
                var stringSize = TlString.encodedSize(rank!!)
                stringSize += if (stringSize < 254) 1 else 4
                var padding = stringSize and 3
                if (padding != 0)
                    padding = 4 - padding
                internalSize += stringSize + padding
            }
            // The 20 covers userId and promotedBy at 8 bytes each, plus date at 4.
            return internalSize + 20 + adminRights.encodedSize
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChannelParticipantAdmin) {
            return false
        }

        if (canEdit != other.canEdit) {
            return false
        }

        if (self != other.self) {
            return false
        }

        if (userId != other.userId) {
            return false
        }

        if (inviterId != other.inviterId) {
            return false
        }

        if (promotedBy != other.promotedBy) {
            return false
        }

        if (date != other.date) {
            return false
        }

        if (adminRights != other.adminRights) {
            return false
        }

        if (rank != other.rank) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = canEdit.hashCode()
        result = 31 * result + self.hashCode()
        result = 31 * result + userId.hashCode()
        // A null inviterId or rank adds 0 to the hash, which agrees with equals treating two nulls
        // as equal.
        result = 31 * result + (inviterId?.hashCode() ?: 0)
        result = 31 * result + promotedBy.hashCode()
        result = 31 * result + date
        result = 31 * result + adminRights.hashCode()
        result = 31 * result + (rank?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChannelParticipantAdmin(canEdit=$canEdit, self=$self, userId=$userId, inviterId=$inviterId, promotedBy=$promotedBy, date=$date, adminRights=$adminRights, rank=$rank)"
    }

    override val constructor: Int = 885242707

    companion object: TlMessageDecoder<ChannelParticipantAdmin> {
        override fun decodeFull(constructor: UInt, stream: AbstractSerializedData, allowBoxed: Boolean): ChannelParticipantAdmin {
            return super.decodeFull(constructor, stream, allowBoxed) as ChannelParticipantAdmin
        }
        override fun unsafeDecodeFull(data: AbstractSerializedData): ChannelParticipantAdmin {
            return super.unsafeDecodeFull(data) as ChannelParticipantAdmin
        }
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelParticipantAdmin {
            // Flags
            val flags = stream.readInt32(true)
            // Fields
            var canEdit = flags and (1 shl 0) != 0
            var self = flags and (1 shl 1) != 0
            val userId = stream.readInt64(true)
            // Bit 1 both sets self and decides whether an inviterId follows userId. When the bit
            // is clear, inviterId stays null and no bytes are read.
            val inviterId = (flags and (1 shl 1) != 0).takeIf { it }?.let { stream.readInt64(true) }
            val promotedBy = stream.readInt64(true)
            val date = stream.readInt32(true)
            val adminRights = ChatAdminRights.unsafeDecodeFull(stream)
            // rank is read last and only under bit 2, matching the end of the layout that
            // encodeBody writes.
            val rank = (flags and (1 shl 2) != 0).takeIf { it }?.let { stream.readString(true) }
            // Return data
            return ChannelParticipantAdmin(
                canEdit,
                self,
                userId,
                inviterId,
                promotedBy,
                date,
                adminRights,
                rank,
            )
        }
        override val constructor: Int = 885242707
    }
}
