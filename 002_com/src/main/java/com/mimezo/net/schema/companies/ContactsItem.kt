/*
 * One contacts result: an Int hash followed by a vector of users. The decoder and encoder both
 * walk the layout hash, vector id 481674261, count, elements. encodedSize adds up the same pieces.
 */
package com.mimezo.net.schema.companies

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

class ContactsItem(
    val hash: Int,
    val users: ArrayList<TlMessage>
) : Contacts {
    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<ContactsItem> {
        override val constructor: Int = -1363172495

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ContactsItem {
            val hash = stream.readInt32(true)
            // Vector: constructor id, element count, then the elements
            val vectorConstructor = stream.readInt32(true)
            // Only the vector id has been consumed when this throws, and the id is passed along as
            // the expected value.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            // A negative count from the stream fails here with IllegalArgumentException instead of
            // decoding an empty list silently.
            require(count >= 0) { "Invalid vector size: $count" }
            val users = ArrayList<TlMessage>()
            for (index in 0 until count) {
                // Each element carries its own constructor id, which User.unsafeDecodeFull reads.
                users.add(User.unsafeDecodeFull(stream))
            }
            return ContactsItem(hash, users)
        }
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(hash)
        stream.writeInt32(481674261)
        stream.writeInt32(users.size)
        for (user in users) {
            // encodeFull writes each element's constructor id, which matches the full decode of
            // each element.
            user.encodeFull(stream)
        }
    }

    override val encodedSize: Int get() {
        // Vector header: constructor id and element count
        var usersSize = 8
        for (user in users) {
            // For two users of 20 bytes each, usersSize is 8 + 40 = 48, and the total is 56.
            usersSize += user.encodedSize
        }
        // Constructor id and hash
        return 8 + usersSize
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactsItem) return false

        if (hash != other.hash) return false
        // ArrayList equality compares elements in order, so the same users in a different order
        // are unequal.
        if (users != other.users) return false

        return true
    }

    override fun hashCode(): Int = run {
        hash.hashCode() * 31 +
                users.hashCode()
    }

    override fun toString(): String = "ContactsItem(" +
            "hash=$hash, " +
            "users=$users" +
            ")"
}
