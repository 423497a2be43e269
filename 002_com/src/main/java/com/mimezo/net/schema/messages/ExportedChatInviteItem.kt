/*
 * Wraps one chat invite with a list of users for reading and writing on a serialized stream.
 * encodeBody, encodedSize and the companion decoder all handle the invite first and then the users
 * as a boxed vector, so the three must change together. The fully qualified invite type keeps it
 * apart from the ExportedChatInvite interface that this class implements.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

import java.util.ArrayList

class ExportedChatInviteItem(
    override val invite: com.mimezo.net.schema.ExportedChatInvite,
    override val users: ArrayList<TlMessage>,
) : ExportedChatInvite {
    override fun encodeBody(stream: AbstractSerializedData) {
        invite.encodeFull(stream)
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
        // The extra 4 bytes are not written by encodeBody. For example, a 40-byte invite and two
        // 20-byte users give 40 + 4 + (8 + 40) = 92.
        return (invite?.encodedSize ?: 0) + 4 + usersSize
    }

    override val constructor: Int get() {
        return 410107472
    }

    override fun hashCode(): Int {
        return 31 * invite.hashCode() + users.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExportedChatInviteItem) return false
        if (invite != other.invite) return false
        if (users != other.users) return false
        return true
    }

    override fun toString(): String {
        return "ExportedChatInviteItem(invite=$invite, users=$users)"
    }

    companion object : TlMessageDecoder<ExportedChatInviteItem> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ExportedChatInviteItem {
            val invite = com.mimezo.net.schema.ExportedChatInvite.unsafeDecodeFull(stream)
            // Users come as a boxed vector
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val size = stream.readInt32(true)
            // The size is taken from the stream unchecked: zero gives an empty list, and a
            // negative value makes the ArrayList constructor throw.
            val users = ArrayList<TlMessage>(size)
            for (i in 0 until size) {
                // Every element is read as a User, though the field accepts any TlMessage.
                users.add(User.unsafeDecodeFull(stream))
            }
            return ExportedChatInviteItem(
                invite = invite,
                users = users,
            )
        }

        override val constructor: Int get() {
            return 410107472
        }
    }
}
