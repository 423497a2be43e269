/*
 * Models a chat bar's peer settings. It packs nine booleans into one flags word, followed by at
 * most three optional values. Only geoDistance and the requestChatTitle/requestChatDate pair take
 * bytes after the flags. encodedSize, encodeBody and unsafeDecodeBody must agree on that order.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

/**
 * The actions a chat's bar offers for a peer: flags bits 0-5, 7-8 and 10; geoDistance under bit 6, requestChatTitle and requestChatDate under bit 9.
 */
data class PeerSettings(
    val reportSpam: Boolean,
    val addContact: Boolean,
    val blockContact: Boolean,
    val shareContact: Boolean,
    val needContactsException: Boolean,
    val reportGeo: Boolean,
    val autoarchived: Boolean,
    val inviteMembers: Boolean,
    val requestChatBroadcast: Boolean,
    val geoDistance: Int?,
    val requestChatTitle: String?,
    val requestChatDate: Int?,
) : TlType {
    override val constructor: Int get() = Companion.constructor

    /**
     * Constructor id and flags, then 4 for geoDistance. The title's size plus 4 for the date are
     * added only when both are non-null. Example: reportSpam, addContact and geoDistance set gives
     * 12 bytes.
     */
    override val encodedSize: Int
        get() = 4 +
            4 +
            (geoDistance?.let { 4 } ?: 0) +
            (if (requestChatTitle != null && requestChatDate != null) Tl.bytesEncodedSize(requestChatTitle!!) else 0) +
            (if (requestChatTitle != null && requestChatDate != null) 4 else 0)

    override fun encodeBody(stream: AbstractSerializedData) {
        // Bits follow the class comment, so reportSpam, addContact and a geoDistance give 1 or 2
        // or 64 = 67. Bit 512 is set only when title and date are both present; if only one of
        // them is set, it is dropped from the output.
        stream.writeInt32((if (reportSpam) 1 else 0) or
            (if (addContact) 2 else 0) or
            (if (blockContact) 4 else 0) or
            (if (shareContact) 8 else 0) or
            (if (needContactsException) 16 else 0) or
            (if (reportGeo) 32 else 0) or
            (if (autoarchived) 128 else 0) or
            (if (inviteMembers) 256 else 0) or
            (if (requestChatBroadcast) 1024 else 0) or
            (if (geoDistance != null) 64 else 0) or
            (if (requestChatTitle != null && requestChatDate != null) 512 else 0))
        geoDistance?.let { stream.writeInt32(it) }
        if (requestChatTitle != null && requestChatDate != null) stream.writeString(requestChatTitle!!)
        if (requestChatTitle != null && requestChatDate != null) stream.writeInt32(requestChatDate!!)
    }

    companion object : TlMessageDecoder<PeerSettings> {
        override val constructor: Int = -1525149427

        override fun unsafeDecodeBody(stream: AbstractSerializedData): PeerSettings {
            val flags = stream.readInt32(true)
            val geoDistance = if ((flags and 64) != 0) stream.readInt32(true) else null
            // Bit 512 governs both reads, so a decoded value always has title and date together or
            // neither.
            val requestChatTitle = if ((flags and 512) != 0) stream.readString(true) else null
            val requestChatDate = if ((flags and 512) != 0) stream.readInt32(true) else null
            return PeerSettings(reportSpam = (flags and 1) != 0, addContact = (flags and 2) != 0, blockContact = (flags and 4) != 0, shareContact = (flags and 8) != 0, needContactsException = (flags and 16) != 0, reportGeo = (flags and 32) != 0, autoarchived = (flags and 128) != 0, inviteMembers = (flags and 256) != 0, requestChatBroadcast = (flags and 1024) != 0, geoDistance = geoDistance, requestChatTitle = requestChatTitle, requestChatDate = requestChatDate)
        }
    }
}
