/*
 * Maps one channel record to and from its wire form: a 32-bit flags word, the id, then the fields
 * whose presence the flags record. encodeBody builds the flags from the boolean members and from
 * which optional members are non-null, then writes the fields in a fixed order. The companion's
 * decoder reads the flags first and reads each optional field only when its bit is set, in the
 * same order. encodedSize must add up to exactly the bytes that the constructor id and encodeBody
 * write, so a field added to one of the three must be added to the other two in the same position.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlVector
import com.mimezo.tgnet.AbstractSerializedData

/**
 * A channel or supergroup. Flags: creator 0, left 2, broadcast 5, verified 7, megagroup 8, restricted 9 (set with restrictionReason), signatures 11, min 12, scam 19, hasLink 20, hasGeo 21, slowmodeEnabled 22, callActive 23, callNotEmpty 24, fake 25, gigagroup 26, noforwards 27, broadcastList 31; accessHash under bit 13, username 6, restrictionReason 9, adminRights 14, bannedRights 15, participantsCount 17, defaultBannedRights 18.
 */
data class Channel(
    val creator: Boolean,
    val left: Boolean,
    val broadcast: Boolean,
    val verified: Boolean,
    val megagroup: Boolean,
    val restricted: Boolean,
    val signatures: Boolean,
    val min: Boolean,
    val scam: Boolean,
    val hasLink: Boolean,
    val hasGeo: Boolean,
    val slowmodeEnabled: Boolean,
    val callActive: Boolean,
    val callNotEmpty: Boolean,
    val fake: Boolean,
    val gigagroup: Boolean,
    val noforwards: Boolean,
    val broadcastList: Boolean,
    override val id: Long,
    val accessHash: Long?,
    val title: String,
    val username: String?,
    val photo: ChatPhoto,
    val date: Int,
    val restrictionReason: ArrayList<RestrictionReason>?,
    val adminRights: ChatAdminRights?,
    val bannedRights: ChatBannedRights?,
    val defaultBannedRights: ChatBannedRights?,
    val participantsCount: Int?,
) : Chat {
    /**
     * Instances report the id held by the companion, so the encoder and the decoder share one
     * value.
     */
    override val constructor: Int get() = Companion.constructor

    /**
     * Counts the constructor id, flags and id (4 + 4 + 8), the always-present title, photo and
     * date, and then each optional field only when it is non-null, as encodeBody does. Example:
     * with accessHash and participantsCount set and the other optionals null, the total is 16 + 8
     * + title + photo + 4 + 4. A restrictionReason list adds 8 on top of its items' own sizes, so
     * an empty list still counts 8 bytes.
     */
    override val encodedSize: Int
        get() = 4 +
            4 +
            8 +
            (accessHash?.let { 8 } ?: 0) +
            Tl.bytesEncodedSize(title) +
            (username?.let { Tl.bytesEncodedSize(it) } ?: 0) +
            photo.encodedSize +
            4 +
            (restrictionReason?.let { 8 + it.sumOf { it.encodedSize } } ?: 0) +
            (adminRights?.let { it.encodedSize } ?: 0) +
            (bannedRights?.let { it.encodedSize } ?: 0) +
            (defaultBannedRights?.let { it.encodedSize } ?: 0) +
            (participantsCount?.let { 4 } ?: 0)

    override fun encodeBody(stream: AbstractSerializedData) {
        // Each boolean sets its own bit, and each optional field sets a bit when it is non-null.
        // Bit 512 comes from restrictionReason being non-null; restricted itself is not consulted,
        // and the decoder derives it from that same bit. Example: megagroup with username and
        // accessHash set and nothing else gives 256 or 64 or 8192 = 8512. broadcastList uses
        // Int.MIN_VALUE, which is bit 31, so it makes the word negative.
        stream.writeInt32((if (creator) 1 else 0) or
            (if (left) 4 else 0) or
            (if (broadcast) 32 else 0) or
            (if (verified) 128 else 0) or
            (if (megagroup) 256 else 0) or
            (if (signatures) 2048 else 0) or
            (if (min) 4096 else 0) or
            (if (scam) 524288 else 0) or
            (if (hasLink) 1048576 else 0) or
            (if (hasGeo) 2097152 else 0) or
            (if (slowmodeEnabled) 4194304 else 0) or
            (if (callActive) 8388608 else 0) or
            (if (callNotEmpty) 16777216 else 0) or
            (if (fake) 33554432 else 0) or
            (if (gigagroup) 67108864 else 0) or
            (if (noforwards) 134217728 else 0) or
            (if (broadcastList) Int.MIN_VALUE else 0) or
            (if (accessHash != null) 8192 else 0) or
            (if (username != null) 64 else 0) or
            (if (restrictionReason != null) 512 else 0) or
            (if (adminRights != null) 16384 else 0) or
            (if (bannedRights != null) 32768 else 0) or
            (if (defaultBannedRights != null) 262144 else 0) or
            (if (participantsCount != null) 131072 else 0))
        // The writes below are in wire order and must match the reads in unsafeDecodeBody exactly,
        // because the reader finds each field only by its position.
        stream.writeInt64(id)
        accessHash?.let { stream.writeInt64(it) }
        stream.writeString(title)
        username?.let { stream.writeString(it) }
        // photo has no bit and is always written in full form, with its constructor id, to match
        // ChatPhoto.unsafeDecodeFull on the read side.
        photo.encodeFull(stream)
        stream.writeInt32(date)
        // The list is written as a boxed vector, and each reason is written in full form with its
        // own constructor id.
        restrictionReason?.let { TlVector.encodeBox(stream, it) { it.encodeFull(stream) } }
        adminRights?.let { it.encodeFull(stream) }
        bannedRights?.let { it.encodeFull(stream) }
        defaultBannedRights?.let { it.encodeFull(stream) }
        participantsCount?.let { stream.writeInt32(it) }
    }

    /**
     * The companion is the decoder, so Channel.unsafeDecodeFull and Channel.constructor resolve
     * here.
     */
    companion object : TlMessageDecoder<Channel> {
        override val constructor: Int = -2107528095

        override fun unsafeDecodeBody(stream: AbstractSerializedData): Channel {
            // The flags come first. Every optional read below depends on one of its bits, and both
            // the bit and the read's position must match encodeBody.
            val flags = stream.readInt32(true)
            val id = stream.readInt64(true)
            val accessHash = if ((flags and 8192) != 0) stream.readInt64(true) else null
            val title = stream.readString(true)
            val username = if ((flags and 64) != 0) stream.readString(true) else null
            val photo = ChatPhoto.unsafeDecodeFull(stream)
            val date = stream.readInt32(true)
            // Bit 512 controls this read and also sets restricted below, so a decoded Channel has
            // restricted true exactly when restrictionReason is non-null.
            val restrictionReason = if ((flags and 512) != 0) TlVector.decodeBox(stream) { RestrictionReason.unsafeDecodeFull(stream) } else null
            val adminRights = if ((flags and 16384) != 0) ChatAdminRights.unsafeDecodeFull(stream) else null
            val bannedRights = if ((flags and 32768) != 0) ChatBannedRights.unsafeDecodeFull(stream) else null
            val defaultBannedRights = if ((flags and 262144) != 0) ChatBannedRights.unsafeDecodeFull(stream) else null
            val participantsCount = if ((flags and 131072) != 0) stream.readInt32(true) else null
            // The boolean members are taken straight from the flags word; the Int.MIN_VALUE mask
            // tests bit 31.
            return Channel(creator = (flags and 1) != 0, left = (flags and 4) != 0, broadcast = (flags and 32) != 0, verified = (flags and 128) != 0, megagroup = (flags and 256) != 0, restricted = (flags and 512) != 0, signatures = (flags and 2048) != 0, min = (flags and 4096) != 0, scam = (flags and 524288) != 0, hasLink = (flags and 1048576) != 0, hasGeo = (flags and 2097152) != 0, slowmodeEnabled = (flags and 4194304) != 0, callActive = (flags and 8388608) != 0, callNotEmpty = (flags and 16777216) != 0, fake = (flags and 33554432) != 0, gigagroup = (flags and 67108864) != 0, noforwards = (flags and 134217728) != 0, broadcastList = (flags and Int.MIN_VALUE) != 0, id = id, accessHash = accessHash, title = title, username = username, photo = photo, date = date, restrictionReason = restrictionReason, adminRights = adminRights, bannedRights = bannedRights, defaultBannedRights = defaultBannedRights, participantsCount = participantsCount)
        }
    }
}
