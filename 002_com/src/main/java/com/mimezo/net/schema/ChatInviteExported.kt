/*
 * Holds one exported invite link with its optional fields, and converts it to and from the
 * serialized stream. encodeBody packs the three booleans and the presence of each nullable field
 * into one flags int. It then writes link, adminId and date, followed by only the optional fields
 * that are present. The companion decoder reads the same flags and fields in the same order, so
 * encodeBody, unsafeDecodeBody and encodedSize must change together. Each instance also builds a
 * helper object from itself when it is constructed.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.custom.ChatInviteExportedCustom
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Exported chat invite link.
 *
 * @property revoked True, if this chat invite has been revoked
 * @property permanent Flag bit 5
 * @property requestNeeded Flag bit 6
 * @property link Invite link
 * @property adminId
 * @property date
 * @property startDate
 * @property expireDate
 * @property usageLimit
 * @property usage
 * @property requested
 * @property title
 */
class ChatInviteExported(
    override var revoked: Boolean,
    override val permanent: Boolean,
    override val requestNeeded: Boolean,
    override val link: String,
    override val adminId: Long,
    override val date: Int,
    override val startDate: Int?,
    override val expireDate: Int?,
    override val usageLimit: Int?,
    override val usage: Int?,
    override val requested: Int?,
    override val title: String?,
) : ExportedChatInvite {
    /**
     * Adds the fixed part, 4 bytes for each present optional Int32, and the padded string sizes;
     * with no optional fields and a 10-byte link the total is 20 + 12 = 32.
     */
    override val encodedSize: Int
        get() {
            val title = title
            // String size: length prefix plus padding
            var titleSize = 0
            if (title != null) {
                var titleLength = TlString.encodedSize(title)
                // A string under 254 bytes takes a 1-byte length prefix, otherwise a 4-byte one,
                // and the total is then rounded up to a multiple of 4.
                titleLength += if (titleLength < 254) 1 else 4
                val titleRemainder = titleLength and 3
                titleSize = titleLength + (if (titleRemainder == 0) 0 else 4 - titleRemainder)
            }
            var linkLength = TlString.encodedSize(link)
            linkLength += if (linkLength < 254) 1 else 4
            val linkRemainder = linkLength and 3
            // A 10-byte link gives 11 with remainder 3, so 1 padding byte makes 12; a 300-byte
            // link gives 304, which is already aligned.
            val linkSize = linkLength + (if (linkRemainder == 0) 0 else 4 - linkRemainder)
            // The 20 covers the 16 bytes that encodeBody always writes for flags, adminId and
            // date, plus 4 more.
            return 20 +
                (if (startDate == null) 0 else 4) +
                (if (expireDate == null) 0 else 4) +
                (if (usageLimit == null) 0 else 4) +
                (if (usage == null) 0 else 4) +
                (if (requested == null) 0 else 4) +
                titleSize +
                linkSize
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        val hasStartDate = startDate != null
        val hasExpireDate = expireDate != null
        val hasUsageLimit = usageLimit != null
        val hasUsage = usage != null
        val hasRequested = requested != null
        val hasTitle = title != null
        // Bit 0 is revoked; bits 1 to 4 mark expireDate, usageLimit, usage and startDate; bits 5
        // and 6 are permanent and requestNeeded; bit 7 marks requested and bit 8 marks title. For
        // example, revoked with an expire date and a title gives 1 + 2 + 256 = 259.
        stream.writeInt32(
            (if (revoked) 1 else 0) or
                (if (permanent) 1 shl 5 else 0) or
                (if (requestNeeded) 1 shl 6 else 0) or
                (if (hasStartDate) 1 shl 4 else 0) or
                (if (hasExpireDate) 1 shl 1 else 0) or
                (if (hasUsageLimit) 1 shl 2 else 0) or
                (if (hasUsage) 1 shl 3 else 0) or
                (if (hasRequested) 1 shl 7 else 0) or
                (if (hasTitle) 1 shl 8 else 0)
        )
        // This write order must match unsafeDecodeBody, because the stream carries no field names.
        stream.writeString(link)
        stream.writeInt64(adminId)
        stream.writeInt32(date)
        // The !! holds because each write runs only when its has-flag, taken from the same val
        // above, is true.
        if (hasStartDate) stream.writeInt32(startDate!!)
        if (hasExpireDate) stream.writeInt32(expireDate!!)
        if (hasUsageLimit) stream.writeInt32(usageLimit!!)
        if (hasUsage) stream.writeInt32(usage!!)
        if (hasRequested) stream.writeInt32(requested!!)
        if (hasTitle) stream.writeString(title!!)
    }

    /**
     * Built once during construction from this instance, and it takes no part in equals, hashCode
     * or toString.
     */
    val custom = ChatInviteExportedCustom.create(this)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatInviteExported) return false
        if (this.revoked != other.revoked) return false
        if (this.permanent != other.permanent) return false
        if (this.requestNeeded != other.requestNeeded) return false
        if (this.link != other.link) return false
        if (this.adminId != other.adminId) return false
        if (this.date != other.date) return false
        if (this.startDate != other.startDate) return false
        if (this.expireDate != other.expireDate) return false
        if (this.usageLimit != other.usageLimit) return false
        if (this.usage != other.usage) return false
        if (this.requested != other.requested) return false
        if (this.title != other.title) return false
        return true
    }

    override val constructor: Int
        get() = ChatInviteExported.constructor

    /**
     * Combines the same fields as equals with the multiplier 31, using 0 for a null optional;
     * because revoked is a var, an instance's hash changes when revoked changes.
     */
    override fun hashCode(): Int {
        var result = revoked.hashCode()
        result = 31 * result + permanent.hashCode()
        result = 31 * result + requestNeeded.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + adminId.hashCode()
        result = 31 * result + date
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (expireDate?.hashCode() ?: 0)
        result = 31 * result + (usageLimit?.hashCode() ?: 0)
        result = 31 * result + (usage?.hashCode() ?: 0)
        result = 31 * result + (requested?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ChatInviteExported(revoked=$revoked, permanent=$permanent, requestNeeded=$requestNeeded, link=$link, adminId=$adminId, date=$date, startDate=$startDate, expireDate=$expireDate, usageLimit=$usageLimit, usage=$usage, requested=$requested, title=$title)"

    companion object : TlMessageDecoder<ChatInviteExported> {
        override val constructor: Int = 179611673

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChatInviteExported {
            // Bit Mask parameter flags
            val flags1 = stream.readInt32(true)
            // Boolean Bit Parameter 'revoked'
            val revoked = (flags1 and (1 shl 0)) != 0
            // Boolean Bit Parameter 'permanent'
            val permanent = (flags1 and (1 shl 5)) != 0
            // Boolean Bit Parameter 'requestNeeded'
            val requestNeeded = (flags1 and (1 shl 6)) != 0
            // Each optional field is read only when its bit is set, using the same bit positions
            // that encodeBody writes; fields that are absent stay null.
            val hasStartDate = (flags1 and (1 shl 4)) != 0
            val hasExpireDate = (flags1 and (1 shl 1)) != 0
            val hasUsageLimit = (flags1 and (1 shl 2)) != 0
            val hasUsage = (flags1 and (1 shl 3)) != 0
            val hasRequested = (flags1 and (1 shl 7)) != 0
            val hasTitle = (flags1 and (1 shl 8)) != 0
            // String primitive parameter link
            val link = stream.readString(true)
            // Int64 primitive parameter adminId
            val adminId = stream.readInt64(true)
            // Int32 primitive parameter date
            val date = stream.readInt32(true)
            // Conditional Int32 primitive parameter startDate
            val startDate = if (hasStartDate) stream.readInt32(true) else null
            // Conditional Int32 primitive parameter expireDate
            val expireDate = if (hasExpireDate) stream.readInt32(true) else null
            // Conditional Int32 primitive parameter usageLimit
            val usageLimit = if (hasUsageLimit) stream.readInt32(true) else null
            // Conditional Int32 primitive parameter usage
            val usage = if (hasUsage) stream.readInt32(true) else null
            // Conditional Int32 primitive parameter requested
            val requested = if (hasRequested) stream.readInt32(true) else null
            // Conditional String primitive parameter title
            val title = if (hasTitle) stream.readString(true) else null
            // Arguments follow the constructor order, which differs from the bit order of the
            // flags.
            return ChatInviteExported(revoked, permanent, requestNeeded, link!!, adminId, date, startDate, expireDate, usageLimit, usage, requested, title)
        }
    }
}
