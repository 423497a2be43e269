/*
 * Holds sign-up data for the phone-code path and converts it to and from the binary stream. All
 * four strings are mandatory, so there is no flags word: the decoder reads them and encodeBody
 * writes them in one fixed order, and encodedSize sums their padded sizes.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class InputSignUpRegularInfo(
        @JvmField var phoneNumber: String,
        @JvmField var phoneCodeHash: String,
        @JvmField var firstName: String,
        @JvmField var lastName: String
) : InputSignUpInfo {
    companion object : TlMessageDecoder<InputSignUpRegularInfo> {
        override val constructor get() = -1145725758

        /**
         * The read order must match encodeBody, and a null string from the stream fails the
         * non-null assertion and throws.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData) = InputSignUpRegularInfo(
                phoneNumber = stream.readString(true)!!,
                phoneCodeHash = stream.readString(true)!!,
                firstName = stream.readString(true)!!,
                lastName = stream.readString(true)!!
        )
    }

    override val constructor get() = Companion.constructor

    // Length prefix takes one byte below 254 and four bytes otherwise, followed by padding.
    private fun calculateStringSize(value: String?): Int {
        if (value == null) return 0
        var size = TlString.encodedSize(value)
        size += if (size < 254) 1 else 4
        val remainder = size and 3
        // Rounds up to a multiple of 4: an encoded length of 10 becomes 11 with its prefix, leaves
        // remainder 3 and is padded to 12.
        return size + if (remainder == 0) 0 else 4 - remainder
    }

    override val encodedSize: Int get() {
        // The leading 4 is one 32-bit word outside the four strings, which are all that encodeBody
        // writes.
        return 4 + (calculateStringSize(phoneNumber) + calculateStringSize(phoneCodeHash) + calculateStringSize(firstName) + calculateStringSize(lastName))
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(phoneNumber)
        stream.writeString(phoneCodeHash)
        stream.writeString(firstName)
        stream.writeString(lastName)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputSignUpRegularInfo) return false

        if (phoneNumber != other.phoneNumber) return false
        if (phoneCodeHash != other.phoneCodeHash) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the four field hashes with the usual multiply-by-31 scheme over the same fields
        // that equals compares.
        var result = phoneNumber.hashCode()
        result = 31 * result + phoneCodeHash.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        return result
    }

    override fun toString() = "InputSignUpRegularInfo(phoneNumber=$phoneNumber, phoneCodeHash=$phoneCodeHash, firstName=$firstName, lastName=$lastName)"
}
