/*
 * Describes a request that sends a force flag and a list of contacts and expects an
 * ImportedContacts reply. The body is a 32-bit flag word followed by a vector: constructor, count,
 * then each contact in full. The companion reads those parts back in the same order, checking the
 * vector constructor and decoding each element as an InputContact.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputContact
import com.mimezo.tgnet.AbstractSerializedData

class ImportContacts(
    var force: Boolean,
    var contacts: ArrayList<TlMessage>
): TlFunctionSingleton {
    override val encodedSize: Int get() {
        // Vector header: constructor and element count
        var contactsSize = 8
        for (contact in this.contacts) {
            contactsSize += contact.encodedSize
        }
        // Adds 8 for this request's constructor and the flag word, so two 20-byte contacts give 8
        // + 8 + 40 = 56.
        return 8 + contactsSize
    }
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(if (this.force) 1 else 0)
        // 481674261 is the vector constructor
        stream.writeInt32(481674261)
        stream.writeInt32(this.contacts.size)
        for (contact in this.contacts) {
            contact.encodeFull(stream)
        }
    }
    /**
     * Starts with force off and no contacts, which encodes to 16 bytes.
     */
    constructor() : this(false, ArrayList<TlMessage>())
    override fun decodeResponse(stream: AbstractSerializedData): ImportedContacts {
        return ImportedContacts.unsafeDecodeFull(stream) as ImportedContacts
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImportContacts) return false
        if (this.force != other.force) return false
        if (this.contacts != other.contacts) return false
        return true
    }

    override val constructor: Int get() {
        return 534687007
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, so equal requests hash alike.
        return this.force.hashCode() * 31 + this.contacts.hashCode()
    }

    override fun toString(): String {
        var result = "ImportContacts("
        result += "force=" + this.force
        result += ", contacts=" + this.contacts
        result += ')'
        return result
    }

    companion object : TlMessageDecoder<ImportContacts> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ImportContacts {
            // Only bit 0 is read, so any nonzero even word decodes as false.
            val force = (stream.readInt32(true) and 1) != 0
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            // A zero or negative count reads no elements.
            val count = stream.readInt32(true)
            val contacts = ArrayList<TlMessage>()
            for (i in 0 until count) {
                contacts.add(InputContact.Companion.unsafeDecodeFull(stream) as TlMessage)
            }
            return ImportContacts(
                force=force,
                contacts=contacts
            )
        }
        override val constructor: Int get() {
            return 534687007
        }
    }
}
