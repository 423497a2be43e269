/*
 * Describes a chat invite that was replaced, carrying the old invite, its replacement and the
 * users involved. encodeBody writes invite, newInvite and the boxed user vector in that order,
 * encodedSize sums the same parts, and the companion decoder reads them back in the same order. A
 * field moved in one of these places must move in all three. Equality and hashing cover all three
 * fields.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

import java.util.ArrayList

class ExportedChatInviteReplaced(
    override val invite: com.mimezo.net.schema.ExportedChatInvite,
    val newInvite: com.mimezo.net.schema.ExportedChatInvite,
    override val users: ArrayList<TlMessage>,
) : ExportedChatInvite {
    override fun encodeBody(stream: AbstractSerializedData) {
        invite.encodeFull(stream)
        newInvite.encodeFull(stream)
        // Users are written as a boxed vector: vector constructor, size, then every element
        stream.writeInt32(481674261)
        stream.writeInt32(users.size)
        for (user in users) {
            user.encodeFull(stream)
        }
    }

    override val encodedSize: Int get() {
        // Boxed vector: constructor and size, then the elements
        var usersSize = 8
        for (user in users) {
            usersSize += user.encodedSize
        }
        // As in the single-invite form, 4 bytes beyond the body are counted. For example, invites
        // of 40 and 48 bytes with one 20-byte user give 40 + 4 + 48 + 28 = 120.
        return (invite?.encodedSize ?: 0) + 4 +
            (newInvite?.encodedSize ?: 0) +
            usersSize
    }

    override val constructor: Int get() {
        return 572915951
    }

    override fun hashCode(): Int {
        // The nested multiplications by 31 keep field order significant, so swapping invite and
        // newInvite changes the hash. The hash also follows the current contents of the users
        // list.
        return 31 * (31 * invite.hashCode() + newInvite.hashCode()) + users.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExportedChatInviteReplaced) return false
        if (invite != other.invite) return false
        if (newInvite != other.newInvite) return false
        if (users != other.users) return false
        return true
    }

    override fun toString(): String {
        return "ExportedChatInviteReplaced(invite=$invite, newInvite=$newInvite, users=$users)"
    }

    companion object : TlMessageDecoder<ExportedChatInviteReplaced> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ExportedChatInviteReplaced {
            val invite = com.mimezo.net.schema.ExportedChatInvite.unsafeDecodeFull(stream)
            val newInvite = com.mimezo.net.schema.ExportedChatInvite.unsafeDecodeFull(stream)
            // Users come as a boxed vector
            val vectorConstructor = stream.readInt32(true)
            // A mismatched header throws UnknownConstructor with the value read and the expected
            // vector id, before any user is read.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val size = stream.readInt32(true)
            val users = ArrayList<TlMessage>(size)
            for (i in 0 until size) {
                users.add(User.unsafeDecodeFull(stream))
            }
            return ExportedChatInviteReplaced(
                invite = invite,
                newInvite = newInvite,
                users = users,
            )
        }

        override val constructor: Int get() {
            return 572915951
        }
    }
}
