/*
 * UserItemL139 decodes a user record, whose layout is identified by this object's constructor id,
 * into UserItem; it has no encoder. A flags int comes first: some bits become boolean properties
 * directly, and others say which optional fields follow. The always-present id is read next, then
 * each optional field whose bit is set, in a fixed order, with absent ones left null. The
 * restriction reasons arrive as a boxed vector whose id is checked before its items are read.
 */
package com.mimezo.net.schema.fallback

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.RestrictionReason
import com.mimezo.net.schema.UserItem
import com.mimezo.net.schema.UserProfilePhoto
import com.mimezo.net.schema.UserStatus
import com.mimezo.tgnet.AbstractSerializedData

object UserItemL139 : TlMessageDecoder<UserItem> {
    override val constructor: Int get() = 1073147056

    override fun unsafeDecodeBody(stream: AbstractSerializedData): UserItem {
        // Read before anything else, because every later read depends on these bits.
        val flags = stream.readInt32(true)
        val self = (flags and 0x400) != 0
        val contact = (flags and 0x800) != 0
        val mutualContact = (flags and 0x1000) != 0
        val deleted = (flags and 0x2000) != 0
        val bot = (flags and 0x4000) != 0
        val botChatHistory = (flags and 0x8000) != 0
        val botNochats = (flags and 0x10000) != 0
        val verified = (flags and 0x20000) != 0
        val restricted = (flags and 0x40000) != 0
        // Bit 0x80000 is not a property here; it only marks the inline placeholder string read
        // further down.
        val min = (flags and 0x100000) != 0
        val botInlineGeo = (flags and 0x200000) != 0
        val support = (flags and 0x800000) != 0
        val scam = (flags and 0x1000000) != 0
        val applyMinPhoto = (flags and 0x2000000) != 0
        val fake = (flags and 0x4000000) != 0
        // Bits 0x1 to 0x40 only say whether the matching field is present in the stream; they
        // become no properties of their own.
        val access_hash = (flags and 0x1) != 0
        val firstName = (flags and 0x2) != 0
        val lastName = (flags and 0x4) != 0
        val username = (flags and 0x8) != 0
        val phone = (flags and 0x10) != 0
        val photo = (flags and 0x20) != 0
        val status = (flags and 0x40) != 0
        // Bit 0x4000 is used twice: it sets bot and also says a bot info version int follows.
        // Likewise 0x40000 sets restricted and marks the restriction reason vector.
        val botInfoVersion = (flags and 0x4000) != 0
        val restrictionReason = (flags and 0x40000) != 0
        val botInlinePlaceholder = (flags and 0x80000) != 0
        val langCode = (flags and 0x400000) != 0
        // Each optional read below moves the stream only when its bit is set, so the order of
        // these lines is the wire order. For example, flags 0x3 read the id, then the access hash,
        // then the first name, and nothing else.
        val id: Long = stream.readInt64(true)
        val accessHash: Long? = if (access_hash) stream.readInt64(true) else null
        val firstName1: String? = if (firstName) stream.readString(true) else null
        val lastName1: String? = if (lastName) stream.readString(true) else null
        val username1: String? = if (username) stream.readString(true) else null
        val phone1: String? = if (phone) stream.readString(true) else null
        val photo1: UserProfilePhoto? = if (photo) UserProfilePhoto.unsafeDecodeFull(stream) else null
        val status1: UserStatus? = if (status) UserStatus.unsafeDecodeFull(stream) else null
        val botInfoVersion1: Int? = if (botInfoVersion) stream.readInt32(true) else null
        val restrictionReason1: ArrayList<RestrictionReason>? = if (restrictionReason) {
            val value0 = run {
                // The vector is boxed: its id must be 481674261, or decoding stops with
                // UnknownConstructor, which lists that expected id.
                val vectorConstructor = stream.readInt32(true)
                if (vectorConstructor != 481674261) {
                    throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
                }
                // The element count follows the vector id; a zero or negative count yields an
                // empty list, since repeat then runs no iterations.
                val value0 = stream.readInt32(true)
                ArrayList<RestrictionReason>().apply {
                    // Each element is decoded in full, its own constructor included, so the
                    // elements may be of different RestrictionReason variants.
                    repeat(value0) { add(RestrictionReason.unsafeDecodeFull(stream)) }
                }
            }
            value0
        } else null
        val botInlinePlaceholder1: String? = if (botInlinePlaceholder) stream.readString(true) else null
        val langCode1: String? = if (langCode) stream.readString(true) else null
        return UserItem(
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
            fake = fake,
            id = id,
            accessHash = accessHash,
            firstName = firstName1,
            lastName = lastName1,
            username = username1,
            phone = phone1,
            photo = photo1,
            status = status1,
            botInfoVersion = botInfoVersion1,
            restrictionReason = restrictionReason1,
            botInlinePlaceholder = botInlinePlaceholder1,
            langCode = langCode1,
        )
    }
}
