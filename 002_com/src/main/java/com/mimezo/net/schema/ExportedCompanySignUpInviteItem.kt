/*
 * Models one company sign-up invite in a flags-prefixed wire layout. The companion decoder reads
 * the flags word, the link, admin id and date, and then the optional counters that the flags
 * announce. encodeBody writes the same sequence and derives the flags from the current field
 * values. encodedSize counts a four-byte constructor ID that encodeBody does not write itself.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class ExportedCompanySignUpInviteItem(
    var approvalNeeded: Boolean,
    var link: String,
    var adminId: Long,
    var date: Int,
    var usage: Int?,
    var requested: Int?,
    var revoked: Boolean
): ExportedCompanySignUpInvite {
    
    companion object: TlMessageDecoder<ExportedCompanySignUpInviteItem> {
        /**
         * Must equal constructor so that a decoded item re-encodes with the same ID.
         */
        override val constructor: Int = -2007809496
        
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ExportedCompanySignUpInviteItem {
            // Bit 1 is approvalNeeded, 2 marks usage as present, 4 marks requested as present and
            // 8 is revoked; any other bits are ignored.
            val flags = stream.readInt32(true)
            val approvalNeeded = flags and 1 != 0
            val hasUsage = flags and 2 != 0
            val hasRequested = flags and 4 != 0
            val revoked = flags and 8 != 0
            
            val link = stream.readString(true)!!
            val adminId = stream.readInt64(true)
            val date = stream.readInt32(true)
            
            // Named arguments are evaluated in the order written, so usage is read before
            // requested, matching the order encodeBody writes them; reordering these lines would
            // swap the two counters.
            return ExportedCompanySignUpInviteItem(
                approvalNeeded = approvalNeeded,
                link = link,
                adminId = adminId,
                date = date,
                usage = if (hasUsage) stream.readInt32(true) else null,
                requested = if (hasRequested) stream.readInt32(true) else null,
                revoked = revoked
            )
        }
    }

    override val constructor: Int get() = -2007809496

    override val encodedSize: Int get() {
        // length prefix and padding
        var linkSize = TlString.encodedSize(link)
        // A string shorter than 254 bytes takes a one-byte length prefix and a longer one takes
        // four, and the total is then padded up to a multiple of four, so a 10-byte link costs 12
        // and a 300-byte link costs 304.
        linkSize += if (linkSize < 254) 1 else 4
        linkSize += if (linkSize and 3 != 0) 4 - (linkSize and 3) else 0
        
        var size = 4 + // constructor
            4 + // flags
            linkSize +
            8 + // adminId
            4   // date
        
        // A null counter is left out, matching its cleared flag bit; for example, usage 5 with
        // requested null adds only 4 bytes.
        if (usage != null) size += 4
        if (requested != null) size += 4
        
        return size
    }
    
    override fun encodeBody(stream: AbstractSerializedData) {
        // Example: approvalNeeded true, usage set, requested null and revoked false give flags 1
        // or 2 = 3.
        val flags = (if (approvalNeeded) 1 shl 0 else 0) or
            (if (usage != null) 1 shl 1 else 0) or
            (if (requested != null) 1 shl 2 else 0) or
            (if (revoked) 1 shl 3 else 0)
        
        stream.writeInt32(flags)
        stream.writeString(link)
        stream.writeInt64(adminId)
        stream.writeInt32(date)
        
        if (usage != null) stream.writeInt32(usage!!)
        if (requested != null) stream.writeInt32(requested!!)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExportedCompanySignUpInviteItem) return false
        if (approvalNeeded != other.approvalNeeded) return false
        if (link != other.link) return false
        if (adminId != other.adminId) return false
        if (date != other.date) return false
        if (usage != other.usage) return false
        if (requested != other.requested) return false
        if (revoked != other.revoked) return false
        return true
    }
    
    override fun hashCode(): Int {
        var result = approvalNeeded.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + adminId.hashCode()
        result = 31 * result + date
        result = 31 * result + (usage?.hashCode() ?: 0)
        result = 31 * result + (requested?.hashCode() ?: 0)
        result = 31 * result + revoked.hashCode()
        return result
    }
    
    override fun toString(): String =
        "ExportedCompanySignUpInviteItem(" +
            "approvalNeeded=$approvalNeeded, " +
            "link=$link, " +
            "adminId=$adminId, " +
            "date=$date, " +
            "usage=$usage, " +
            "requested=$requested, " +
            "revoked=$revoked)"
}
