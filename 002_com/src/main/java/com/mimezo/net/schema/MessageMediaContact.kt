/*
 * Carries a shared contact, made of four strings and a 64-bit user id, and converts it to and from
 * an AbstractSerializedData stream. The strings are written first, then the user id. The companion
 * reads them back in the same order. encodedSize adds the Tl-encoded size of each string to fixed
 * byte counts.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Constructor [com.mimezo.net.schema.MessageMediaContact].
 */
class MessageMediaContact(
        var phoneNumber: String,
        var firstName: String,
        var lastName: String,
        var vcard: String,
        var userId: Long
) : MessageMedia {
    /**
     * This must match the companion's constructor and the id that MessageMedia's dispatcher maps
     * to this class.
     */
    override val constructor: Int
        get() = 1882335561

    /**
     * The field order here is the format; the companion must read in exactly this sequence.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(phoneNumber)
        stream.writeString(firstName)
        stream.writeString(lastName)
        stream.writeString(vcard)
        stream.writeInt64(userId)
    }

    /**
     * The 8 bytes are for userId, and 4 more are added beyond the body. Each string adds its Tl
     * encoded size, so the total changes with string length.
     */
    override val encodedSize: Int
        get() = with (Tl) { 8 + 4 + phoneNumber.encodedSize() + firstName.encodedSize() + lastName.encodedSize() + vcard.encodedSize() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is MessageMediaContact) return false
        if (phoneNumber != other.phoneNumber) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (vcard != other.vcard) return false
        if (userId != other.userId) return false

        return true
    }

    /**
     * userId enters the hash through Long.hashCode, and the string fields are combined in the
     * order they are declared.
     */
    override fun hashCode(): Int {
        var result = phoneNumber.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + vcard.hashCode()
        result = 31 * result + userId.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageMediaContact(phoneNumber=$phoneNumber, firstName=$firstName, lastName=$lastName, vcard=$vcard, userId=$userId)"
    }

    companion object : TlMessageDecoder<MessageMediaContact> {
        override val constructor: Int
            get() = 1882335561

        /**
         * The reads mirror encodeBody: four strings, then a 64-bit int.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageMediaContact {
            val phoneNumber = stream.readString(true)
            val firstName = stream.readString(true)
            val lastName = stream.readString(true)
            val vcard = stream.readString(true)
            val userId = stream.readInt64(true)
            // If any readString returns null, !! throws NullPointerException instead of building a
            // contact with missing fields.
            return MessageMediaContact(phoneNumber!!, firstName!!, lastName!!, vcard!!, userId)
        }
    }
}
