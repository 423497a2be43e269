/*
 * Holds a page of exported chat invites: a count, the invite list and the users those invites
 * refer to. encodeBody writes the count and then two boxed vectors, invites before users.
 * encodedSize adds the same parts, and the companion decoder reads them back in that order. The
 * count is stored and compared as given and is never checked against the size of invites.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

import java.util.ArrayList

class ExportedChatInvites(
    val count: Int,
    val invites: ArrayList<TlMessage>,
    val users: ArrayList<TlMessage>,
) : TlType, TlMessage {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(count)
        // Both lists are written as boxed vectors: vector constructor, size, then every element
        stream.writeInt32(481674261)
        stream.writeInt32(invites.size)
        for (invite in invites) {
            invite.encodeFull(stream)
        }
        stream.writeInt32(481674261)
        stream.writeInt32(users.size)
        for (user in users) {
            user.encodeFull(stream)
        }
    }

    override val encodedSize: Int get() {
        // Each boxed vector takes its constructor and size, then the elements
        var invitesSize = 8
        for (invite in invites) {
            invitesSize += invite.encodedSize
        }
        var usersSize = 8
        for (user in users) {
            usersSize += user.encodedSize
        }
        // The 8 covers the 4-byte count plus 4 bytes not written by encodeBody, matching the 4 in
        // the sibling classes. For example, no invites and one 20-byte user give 8 + 8 + 28 = 44.
        return invitesSize + 8 + usersSize
    }

    override val constructor: Int get() {
        return -1111085620
    }

    override fun hashCode(): Int {
        return 31 * (31 * count + invites.hashCode()) + users.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExportedChatInvites) return false
        if (count != other.count) return false
        if (invites != other.invites) return false
        if (users != other.users) return false
        return true
    }

    override fun toString(): String {
        return "ExportedChatInvites(count=$count, invites=$invites, users=$users)"
    }

    companion object : TlMessageDecoder<ExportedChatInvites> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ExportedChatInvites {
            val count = stream.readInt32(true)
            // Invites come as a boxed vector
            val invitesConstructor = stream.readInt32(true)
            if (invitesConstructor != 481674261) {
                // A vector header that is not the vector id aborts decoding with
                // UnknownConstructor, and nothing decoded so far is returned.
                throw UnknownConstructor(invitesConstructor.toUInt(), intArrayOf(481674261))
            }
            val invitesSize = stream.readInt32(true)
            // The size comes from the stream: zero gives an empty list, and a negative value makes
            // the ArrayList constructor throw.
            val invites = ArrayList<TlMessage>(invitesSize)
            for (i in 0 until invitesSize) {
                // Invites are decoded as schema ExportedChatInvite values and users below as User,
                // each read with its own constructor header.
                invites.add(com.mimezo.net.schema.ExportedChatInvite.unsafeDecodeFull(stream))
            }
            // Users come as a boxed vector
            val usersConstructor = stream.readInt32(true)
            if (usersConstructor != 481674261) {
                throw UnknownConstructor(usersConstructor.toUInt(), intArrayOf(481674261))
            }
            val usersSize = stream.readInt32(true)
            val users = ArrayList<TlMessage>(usersSize)
            for (i in 0 until usersSize) {
                users.add(User.unsafeDecodeFull(stream))
            }
            return ExportedChatInvites(
                count = count,
                invites = invites,
                users = users,
            )
        }

        override val constructor: Int get() {
            return -1111085620
        }
    }
}
