/*
 * Carries a contact sent as media: four strings written in a fixed order and read back in that
 * same order by the companion. encodedSize sizes each string the way the single-string types do
 * and adds the 4-byte constructor value once. equals and hashCode compare all four fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class InputMediaContact(
    var phoneNumber: String,
    var firstName: String,
    var lastName: String,
    var vcard: String
) : InputMedia {
    /**
     * The no-argument form leaves all four strings empty, to be set later through the var
     * properties.
     */
    constructor() : this("", "", "", "")

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(phoneNumber)
        stream.writeString(firstName)
        stream.writeString(lastName)
        stream.writeString(vcard)
    }

    override val encodedSize: Int get() {
        // String length prefix (1 byte below 254, otherwise 4) plus alignment
        fun stringSize(value: String): Int {
            var size = TlString.encodedSize(value)
            size += if (size < 254) 1 else 4
            val remainder = size and 3
            return size + (if (remainder == 0) 0 else 4 - remainder)
        }
        // The 4 is the constructor value, counted once though it sits among the string sizes,
        // since the order of the sum does not matter.
        return stringSize(phoneNumber) + 4 + stringSize(firstName) + stringSize(lastName) + stringSize(vcard)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputMediaContact) return false
        if ((phoneNumber != other.phoneNumber)) return false
        if ((firstName != other.firstName)) return false
        if ((lastName != other.lastName)) return false
        if ((vcard != other.vcard)) return false
        return true
    }

    override val constructor: Int get() {
        return -122978821
    }

    override fun hashCode(): Int {
        // Folds the four hashes with multiplier 31 in the same field order that equals checks.
        return ((phoneNumber.hashCode() * 31 + firstName.hashCode()) * 31 + lastName.hashCode()) * 31 + vcard.hashCode()
    }

    override fun toString(): String {
        return "InputMediaContact(phoneNumber=" + phoneNumber + ", firstName=" + firstName + ", lastName=" + lastName + ", vcard=" + vcard + ")"
    }

    companion object : TlMessageDecoder<InputMediaContact> {
        override val constructor: Int get() {
            return -122978821
        }

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMediaContact {
            // The reads must follow the exact order encodeBody writes, or the fields would shift
            // into each other.
            val phoneNumber = stream.readString(true)
            val firstName = stream.readString(true)
            val lastName = stream.readString(true)
            val vcard = stream.readString(true)
            // A null from any read fails here with NullPointerException from !!, after all four
            // reads have run.
            return InputMediaContact(
                phoneNumber!!,
                firstName!!,
                lastName!!,
                vcard!!
            )
        }
    }
}
