/*
 * Holds the reply to a contacts import as four lists: imported entries, popular invites, retry
 * contacts stored as 64-bit values, and users. Each list travels as a vector with its own
 * constructor and count. encodeBody writes the vectors in the same fixed order that the
 * companion's decoder reads them, so reordering either side breaks the other. encodedSize mirrors
 * that layout, adding each vector's 8-byte header to the sizes its elements report. Equality and
 * hashing cover all four lists element by element.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.ImportedContact
import com.mimezo.net.schema.PopularContact
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

class ImportedContacts(
    var imported: ArrayList<TlMessage>,
    var popularInvites: ArrayList<TlMessage>,
    var retryContacts: ArrayList<Long>,
    var users: ArrayList<TlMessage>
): TlType, TlMessage {
    override val encodedSize: Int get() {
        // Each vector starts with an 8-byte header: constructor and element count
        var importedSize = 8
        for (contact in this.imported) {
            importedSize += contact.encodedSize
        }
        var popularInvitesSize = 8
        for (contact in this.popularInvites) {
            popularInvitesSize += contact.encodedSize
        }
        // Retry contacts are raw 64-bit values with no per-element constructor, so three of them
        // take 8 + 3 * 8 = 32 bytes.
        val retryContactsSize = 8 + this.retryContacts.size * 8
        var usersSize = 8
        for (user in this.users) {
            usersSize += user.encodedSize
        }
        // The leading 4 counts this type's own constructor, so with all four lists empty the total
        // is 4 + 4 * 8 = 36 bytes.
        return 4 + importedSize + popularInvitesSize + retryContactsSize + usersSize
    }
    override fun encodeBody(stream: AbstractSerializedData) {
        // 481674261 is the vector constructor
        stream.writeInt32(481674261)
        stream.writeInt32(this.imported.size)
        for (contact in this.imported) {
            contact.encodeFull(stream)
        }
        // Each vector gets its own header even when its list is empty, because the decoder expects
        // all four.
        stream.writeInt32(481674261)
        stream.writeInt32(this.popularInvites.size)
        for (contact in this.popularInvites) {
            contact.encodeFull(stream)
        }
        stream.writeInt32(481674261)
        stream.writeInt32(this.retryContacts.size)
        // Written as bare 64-bit values, matching the readInt64 calls in the decoder.
        for (clientId in this.retryContacts) {
            stream.writeInt64(clientId)
        }
        stream.writeInt32(481674261)
        stream.writeInt32(this.users.size)
        for (user in this.users) {
            user.encodeFull(stream)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImportedContacts) return false
        if (this.imported != other.imported) return false
        if (this.popularInvites != other.popularInvites) return false
        if (this.retryContacts != other.retryContacts) return false
        if (this.users != other.users) return false
        return true
    }

    override val constructor: Int get() {
        return 2010127419
    }

    override fun hashCode(): Int {
        // Folds the four list hashes with a factor of 31 in field order, matching the fields
        // equals compares.
        return ((this.imported.hashCode() * 31 + this.popularInvites.hashCode()) * 31 +
            this.retryContacts.hashCode()) * 31 + this.users.hashCode()
    }

    override fun toString(): String {
        var result = "ImportedContacts("
        result += "imported=" + this.imported
        result += ", popularInvites=" + this.popularInvites
        result += ", retryContacts=" + this.retryContacts
        result += ", users=" + this.users
        result += ')'
        return result
    }

    companion object : TlMessageDecoder<ImportedContacts> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ImportedContacts {
            // Every vector must open with the vector constructor, and any other value throws
            // UnknownConstructor before the count is read.
            val importedConstructor = stream.readInt32(true)
            if (importedConstructor != 481674261) {
                throw UnknownConstructor(importedConstructor.toUInt(), intArrayOf(481674261))
            }
            // Counts are not bounded here, and a zero or negative count yields an empty list.
            val importedCount = stream.readInt32(true)
            val imported = ArrayList<TlMessage>()
            for (i in 0 until importedCount) {
                // Elements are decoded as ImportedContact and stored as TlMessage, so the list
                // accepts any message type when built by hand.
                imported.add(ImportedContact.Companion.unsafeDecodeFull(stream) as TlMessage)
            }
            val popularInvitesConstructor = stream.readInt32(true)
            if (popularInvitesConstructor != 481674261) {
                throw UnknownConstructor(popularInvitesConstructor.toUInt(), intArrayOf(481674261))
            }
            val popularInvitesCount = stream.readInt32(true)
            val popularInvites = ArrayList<TlMessage>()
            for (i in 0 until popularInvitesCount) {
                popularInvites.add(PopularContact.Companion.unsafeDecodeFull(stream) as TlMessage)
            }
            val retryContactsConstructor = stream.readInt32(true)
            if (retryContactsConstructor != 481674261) {
                throw UnknownConstructor(retryContactsConstructor.toUInt(), intArrayOf())
            }
            val retryContactsCount = stream.readInt32(true)
            val retryContacts = ArrayList<Long>()
            for (i in 0 until retryContactsCount) {
                retryContacts.add(stream.readInt64(true))
            }
            val usersConstructor = stream.readInt32(true)
            if (usersConstructor != 481674261) {
                throw UnknownConstructor(usersConstructor.toUInt(), intArrayOf(481674261))
            }
            val usersCount = stream.readInt32(true)
            val users = ArrayList<TlMessage>()
            for (i in 0 until usersCount) {
                // Each user is decoded through User's companion, and an exception from any element
                // aborts the whole decode, so no partial ImportedContacts is returned.
                users.add(User.Companion.unsafeDecodeFull(stream) as TlMessage)
            }
            return ImportedContacts(
                imported=imported,
                popularInvites=popularInvites,
                retryContacts=retryContacts,
                users=users
            )
        }
        override val constructor: Int get() {
            return 2010127419
        }
    }
}
