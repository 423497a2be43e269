/*
 * Carries a guest's first name, last name and invite string for sign-up and serializes them in the
 * binary wire format. The size getter, encodeBody and the companion decoder all handle the three
 * strings in the same order. The constructor ID is what InputSignUpInfo matches to route decoding
 * here.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

/**
 * @property firstName string.
 * @property lastName string.
 * @property invite string.
 */
class InputSignUpGroupCallGuestInfo(
    var firstName: String,
    var lastName: String,
    var invite: String
) : InputSignUpInfo {
    override val constructor: Int
        get() = 2088044581

    override val encodedSize: Int
        get() {
            var result = 0
            // each string: length prefix and padding
            var length = TlString.encodedSize(firstName)
            // Each string costs a 1-byte length prefix below 254 bytes or a 4-byte one otherwise,
            // then padding to a 4-byte boundary. If TlString.encodedSize returns 0, the result is
            // 1 padded to 4.
            length += if (length < 254) 1 else 4
            result += length + (if ((length and 3) == 0) 0 else 4 - (length and 3))
            result += 4
            length = TlString.encodedSize(lastName)
            length += if (length < 254) 1 else 4
            result += length + (if ((length and 3) == 0) 0 else 4 - (length and 3))
            length = TlString.encodedSize(invite)
            length += if (length < 254) 1 else 4
            result += length + (if ((length and 3) == 0) 0 else 4 - (length and 3))
            return result
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(firstName)
        stream.writeString(lastName)
        stream.writeString(invite)
    }

    override fun equals(other: Any?): Boolean {
        // Returns early when both are the same object; otherwise each string is compared by value.
        if (this === other) return true
        if (other !is InputSignUpGroupCallGuestInfo) return false
        val otherContent = other
        if (firstName != otherContent.firstName) return false
        if (lastName != otherContent.lastName) return false
        if (invite != otherContent.invite) return false
        return true
    }

    override fun hashCode(): Int = (firstName.hashCode() * 31 + lastName.hashCode()) * 31 + invite.hashCode()

    override fun toString(): String = "InputSignUpGroupCallGuestInfo(firstName=$firstName, lastName=$lastName, invite=$invite)"

    companion object : TlMessageDecoder<InputSignUpGroupCallGuestInfo> {
        override val constructor: Int
            get() = 2088044581

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputSignUpGroupCallGuestInfo {
            // The field order mirrors encodeBody, and any null string read makes the assertions at
            // construction throw.
            val firstName = stream.readString(true)
            val lastName = stream.readString(true)
            val invite = stream.readString(true)
            return InputSignUpGroupCallGuestInfo(firstName!!, lastName!!, invite!!)
        }
    }
}
