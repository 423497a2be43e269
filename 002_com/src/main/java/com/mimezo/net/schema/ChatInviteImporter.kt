package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

/**
 * A user who imported a chat invite.
 *
 * @property requested Whether this is a pending join request
 * @property userId ID of the user
 * @property date When did the user join, or submit the join request.
 * @property about Optional message submitted by the user
 * @property approvedBy Optional ID of the user that approved the join request
 */
class ChatInviteImporter(
    private val requested: Boolean,
    val userId: Long,
    val date: Int,
    val about: String?,
    val approvedBy: Long?,
) : TlType, TlMessage {
    override val encodedSize: Int
        get() {
            val about = about
            // String size: length prefix plus padding
            var aboutSize = 0
            if (about != null) {
                var aboutLength = TlString.encodedSize(about)
                // The length prefix is 1 byte for text under 254 bytes, otherwise 4.
                aboutLength += if (aboutLength < 254) 1 else 4
                val aboutRemainder = aboutLength and 3
                aboutSize = aboutLength + (if (aboutRemainder == 0) 0 else 4 - aboutRemainder)
            }
            // The 20 bytes cover flags (4), userId (8) and date (4) plus 4 not written by
            // encodeBody. A present approvedBy adds 8 as an Int64.
            return 20 +
                aboutSize +
                (if (approvedBy == null) 0 else 8)
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        val hasAbout = about != null
        val hasApprovedBy = approvedBy != null
        // Bit 0 is requested, bit 1 approvedBy and bit 2 about. For example, a pending request
        // with a message gives 1 or 4 = 5.
        stream.writeInt32(
            (if (requested) 1 else 0) or
                (if (hasAbout) 1 shl 2 else 0) or
                (if (hasApprovedBy) 1 shl 1 else 0)
        )
        stream.writeInt64(userId)
        stream.writeInt32(date)
        // about is written before approvedBy even though its bit is higher. The decoder reads in
        // this same order.
        if (hasAbout) stream.writeString(about!!)
        if (hasApprovedBy) stream.writeInt64(approvedBy!!)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatInviteImporter) return false
        if (this.requested != other.requested) return false
        if (this.userId != other.userId) return false
        if (this.date != other.date) return false
        if (this.about != other.about) return false
        if (this.approvedBy != other.approvedBy) return false
        return true
    }

    override val constructor: Int
        get() = ChatInviteImporter.constructor

    /**
     * Includes the private requested flag, so a pending request and a joined importer with the
     * same user, date and fields differ.
     */
    override fun hashCode(): Int {
        var result = requested.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + date
        result = 31 * result + (about?.hashCode() ?: 0)
        result = 31 * result + (approvedBy?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ChatInviteImporter(requested=$requested, userId=$userId, date=$date, about=$about, approvedBy=$approvedBy)"

    companion object : TlMessageDecoder<ChatInviteImporter> {
        override val constructor: Int = -1940201511

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChatInviteImporter {
            val flags1 = stream.readInt32(true)
            // Boolean Bit Parameter 'requested'
            val requested = (flags1 and (1 shl 0)) != 0
            // Bit 2 is about and bit 1 is approvedBy, as in encodeBody. Swapping them would read a
            // string where an Int64 was written.
            val hasAbout = (flags1 and (1 shl 2)) != 0
            val hasApprovedBy = (flags1 and (1 shl 1)) != 0
            // Int64 primitive parameter userId
            val userId = stream.readInt64(true)
            // Int32 primitive parameter date
            val date = stream.readInt32(true)
            // Conditional String primitive parameter about
            val about = if (hasAbout) stream.readString(true) else null
            // Conditional Int64 primitive parameter approvedBy
            val approvedBy = if (hasApprovedBy) stream.readInt64(true) else null
            return ChatInviteImporter(requested, userId, date, about, approvedBy)
        }
    }
}
