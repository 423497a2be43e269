/*
 * Converts one user record to and from a binary stream. encodeBody writes a flags word, then the
 * id, then only the optional fields whose bits are set, in a fixed order. The companion's
 * unsafeDecodeBody reads the same word and fields back in that same order. encodedSize must match,
 * byte for byte, what encodeBody writes, and stringSize gives the padded length of each string.
 * The class and its companion return the same constructor number, and two flag bits each stand for
 * both a boolean and an optional field.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * User constructor. Optional fields and boolean flags are carried in a single
 * flags word that precedes the id on the wire.
 */
data class UserItem(
    val self: Boolean,
    var contact: Boolean,
    val mutualContact: Boolean,
    val deleted: Boolean,
    val bot: Boolean,
    val botChatHistory: Boolean,
    val botNochats: Boolean,
    var verified: Boolean,
    val restricted: Boolean,
    var min: Boolean,
    val botInlineGeo: Boolean,
    val support: Boolean,
    val scam: Boolean,
    val applyMinPhoto: Boolean,
    val fake: Boolean,
    override var id: Long,
    var accessHash: Long?,
    var firstName: String?,
    var lastName: String?,
    var username: String?,
    var phone: String?,
    var photo: UserProfilePhoto?,
    var status: UserStatus?,
    val botInfoVersion: Int?,
    var restrictionReason: ArrayList<RestrictionReason>?,
    val botInlinePlaceholder: String?,
    val langCode: String?,
) : User {
    /**
     * Empty instance with every boolean false, every optional field null and id 0; encoding it
     * writes a flags word of 0 and the id 0, and nothing else.
     */
    constructor() : this(
        fake = false,
        self = false,
        contact = false,
        mutualContact = false,
        deleted = false,
        bot = false,
        botChatHistory = false,
        botNochats = false,
        verified = false,
        restricted = false,
        min = false,
        botInlineGeo = false,
        support = false,
        scam = false,
        applyMinPhoto = false,
        id = 0L,
        accessHash = null,
        firstName = null,
        lastName = null,
        username = null,
        phone = null,
        photo = null,
        status = null,
        botInfoVersion = null,
        restrictionReason = null,
        botInlinePlaceholder = null,
        langCode = null,
    )

    /**
     * Must equal the companion's constructor value so that an encoded item and its decoder refer
     * to the same number.
     */
    override val constructor: Int
        get() = 1073147056

    override fun encodeBody(stream: AbstractSerializedData) {

        // flag0 and flag1 share their bits with bot and restricted. Bit 16384 is set only when the
        // user is a bot and botInfoVersion is non-null, and bit 262144 only when restricted is
        // true and the reason list is non-null; the decoder reads each bit back as both the
        // boolean and the field's presence.
        val flag0 = botInfoVersion != null && bot
        val flag1 = restrictionReason != null && restricted
        val flag2 = firstName != null
        val flag3 = lastName != null
        val flag4 = username != null
        val flag5 = phone != null
        val flag6 = photo != null
        val flag7 = status != null
        val flag8 = botInlinePlaceholder != null
        val flag9 = langCode != null

        // Worked example: with accessHash and firstName set and verified true, flags is 1 or 2 or
        // 131072 = 131075.
        val flags = (if (flag0) 16384 else 0) or
            (if (flag1) 262144 else 0) or
            (if (self) 1024 else 0) or
            (if (contact) 2048 else 0) or
            (if (mutualContact) 4096 else 0) or
            (if (deleted) 8192 else 0) or
            (if (botChatHistory) 32768 else 0) or
            (if (botNochats) 65536 else 0) or
            (if (verified) 131072 else 0) or
            (if (min) 1048576 else 0) or
            (if (botInlineGeo) 2097152 else 0) or
            (if (support) 8388608 else 0) or
            (if (scam) 16777216 else 0) or
            (if (applyMinPhoto) 33554432 else 0) or
            (if (fake) 67108864 else 0) or
            (if (accessHash != null) 1 else 0) or
            (if (flag2) 2 else 0) or
            (if (flag3) 4 else 0) or
            (if (flag4) 8 else 0) or
            (if (flag5) 16 else 0) or
            (if (flag6) 32 else 0) or
            (if (flag7) 64 else 0) or
            (if (flag8) 524288 else 0) or
            (if (flag9) 4194304 else 0)

        // The write order below must match the read order in unsafeDecodeBody exactly, or every
        // later field is read from the wrong offset.
        stream.writeInt32(flags)
        stream.writeInt64(id)
        // The properties are var, so the compiler cannot smart-cast them after the null check; the
        // !! stays on each read.
        if (accessHash != null) stream.writeInt64(accessHash!!)
        if (flag2) stream.writeString(firstName!!)
        if (flag3) stream.writeString(lastName!!)
        if (flag4) stream.writeString(username!!)
        if (flag5) stream.writeString(phone!!)
        if (flag6) photo!!.encodeFull(stream)
        if (flag7) status!!.encodeFull(stream)
        if (flag0) stream.writeInt32(botInfoVersion!!)
        // The list is written only when flag1 holds, so a non-null list on an item with restricted
        // false is left out of the stream.
        if (flag1) {
            val reasons = restrictionReason!!
            // Vector constructor id, then element count, then each element
            stream.writeInt32(481674261)
            stream.writeInt32(reasons.size)
            for (reason in reasons) reason.encodeFull(stream)
        }
        if (flag8) stream.writeString(botInlinePlaceholder!!)
        if (flag9) stream.writeString(langCode!!)
    }

    /**
     * 16 is four bytes more than the 12 that encodeBody writes for the flags word and id. Each
     * optional term uses the same condition as encodeBody: botInfoVersion counts only for a bot,
     * and the reason list only when restricted. The list adds 8 bytes for its vector id and count.
     */
    override val encodedSize: Int
        get() = 16 + (if (accessHash == null) 0 else 8) +
            stringSize(firstName) +
            stringSize(lastName) +
            stringSize(username) +
            stringSize(phone) +
            (photo?.encodedSize ?: 0) +
            (status?.encodedSize ?: 0) +
            (if (botInfoVersion == null || !bot) 0 else 4) +
            restrictionReason.let { reasons ->
                if (reasons == null || !restricted) 0 else 8 + reasons.sumOf { it.encodedSize }
            } +
            stringSize(botInlinePlaceholder) +
            stringSize(langCode)

    // Length prefix (1 byte below 254, otherwise 4) plus padding for the string body
    private fun stringSize(value: String?): Int {
        // A null string adds nothing, matching encodeBody, which skips absent strings.
        if (value == null) return 0
        var size = TlString.encodedSize(value)
        size += if (size < 254) 1 else 4
        val remainder = size and 3
        // Worked example: a body size of 5 becomes 6 with its prefix, leaves remainder 2 and pads
        // to 8; a body of 300 becomes 304 with remainder 0 and stays 304.
        return size + (if (remainder == 0) 0 else 4 - remainder)
    }

    companion object : TlMessageDecoder<UserItem> {
        override val constructor: Int
            get() = 1073147056

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UserItem {
            // The local flag names here are shifted from the encoder's. flag2 here is bit 1
            // (accessHash), flag3 through flag8 follow bits 2 through 64, flag9 is bit 524288 and
            // flag10 is bit 4194304.
            val flags = stream.readInt32(true)
            val flag0 = flags and 16384 != 0
            val flag1 = flags and 262144 != 0
            val self = flags and 1024 != 0
            val contact = flags and 2048 != 0
            val mutualContact = flags and 4096 != 0
            val deleted = flags and 8192 != 0
            // Same bit as flag0, so bot is true exactly when botInfoVersion is read; likewise
            // restricted and flag1 both test bit 262144.
            val bot = flags and 16384 != 0
            val botChatHistory = flags and 32768 != 0
            val botNochats = flags and 65536 != 0
            val verified = flags and 131072 != 0
            val restricted = flags and 262144 != 0
            val min = flags and 1048576 != 0
            val botInlineGeo = flags and 2097152 != 0
            val support = flags and 8388608 != 0
            val scam = flags and 16777216 != 0
            val applyMinPhoto = flags and 33554432 != 0
            val fake = flags and 67108864 != 0
            val flag2 = flags and 1 != 0
            val flag3 = flags and 2 != 0
            val flag4 = flags and 4 != 0
            val flag5 = flags and 8 != 0
            val flag6 = flags and 16 != 0
            val flag7 = flags and 32 != 0
            val flag8 = flags and 64 != 0
            val flag9 = flags and 524288 != 0
            val flag10 = flags and 4194304 != 0
            // The id is always present; every read after it depends on its bit and follows the
            // encoder's order.
            val id = stream.readInt64(true)
            val accessHash = if (flag2) stream.readInt64(true) else null
            val firstName = if (flag3) stream.readString(true) else null
            val lastName = if (flag4) stream.readString(true) else null
            val username = if (flag5) stream.readString(true) else null
            val phone = if (flag6) stream.readString(true) else null
            val photo = if (flag7) UserProfilePhoto.unsafeDecodeFull(stream) else null
            val status = if (flag8) UserStatus.unsafeDecodeFull(stream) else null
            val botInfoVersion = if (flag0) stream.readInt32(true) else null
            val restrictionReason = if (flag1) {
                val vectorConstructor = stream.readInt32(true)
                // Any other value stops decoding with UnknownConstructor, which carries the value
                // read and the one expected.
                if (vectorConstructor != 481674261) {
                    throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
                }
                // The count is used as read. Zero or a negative count gives an empty list, because
                // 0 until count is then empty.
                val count = stream.readInt32(true)
                val reasons = ArrayList<RestrictionReason>()
                for (index in 0 until count) {
                    reasons.add(RestrictionReason.unsafeDecodeFull(stream))
                }
                reasons
            } else {
                null
            }
            val botInlinePlaceholder = if (flag9) stream.readString(true) else null
            val langCode = if (flag10) stream.readString(true) else null
            // Fields whose bits were clear stay null here, so decoding an encoded item gives back
            // its present fields.
            return UserItem(
                fake = fake,
                self = self,
                contact = contact,
                mutualContact = mutualContact,
                deleted = deleted,
                bot = bot,
                botChatHistory = botChatHistory,
                botNochats = botNochats,
                verified = verified,
                restricted = restricted,
                min = min,
                botInlineGeo = botInlineGeo,
                support = support,
                scam = scam,
                applyMinPhoto = applyMinPhoto,
                id = id,
                accessHash = accessHash,
                firstName = firstName,
                lastName = lastName,
                username = username,
                phone = phone,
                photo = photo,
                status = status,
                botInfoVersion = botInfoVersion,
                restrictionReason = restrictionReason,
                botInlinePlaceholder = botInlinePlaceholder,
                langCode = langCode,
            )
        }
    }
}
