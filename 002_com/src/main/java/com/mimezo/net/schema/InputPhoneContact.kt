/*
 * Carries a contact to submit, made of a 64-bit clientId plus phone, first name and last name, and
 * serializes it. encodeBody writes the id and then the three strings, and unsafeDecodeBody reads
 * them back in the same order. encodedSize must predict the exact byte count of that output plus
 * the constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class InputPhoneContact(
    override var clientId: Long,
    var phone: String,
    var firstName: String,
    var lastName: String
) : InputContact {
    @Suppress("unused")
    constructor() : this(0, "", "", "")
    override val constructor: Int
        get() = -0xc6d480c
    override val encodedSize: Int
        get() {
            // The 4 covers the constructor id and the 8 covers clientId; each string adds its
            // framed size.
            return 4 + 8 +
                framedSize(TlString.encodedSize(phone)) +
                framedSize(TlString.encodedSize(firstName)) +
                framedSize(TlString.encodedSize(lastName))
        }

    // Size of a length-prefixed field: length header plus padding.
    private fun framedSize(length: Int): Int {
        // Lengths under 254 take a one-byte header and longer ones take four; for example, a
        // 5-byte phone gives 6, padded to 8, while 300 bytes gives 304, which is already aligned.
        val size = if (length < 254) length + 1 else length + 4
        val remainder = size and 3
        // Pads up to the next multiple of 4; a remainder of 0 adds nothing.
        return size + if (remainder == 0) 0 else 4 - remainder
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(clientId)
        stream.writeString(phone)
        stream.writeString(firstName)
        stream.writeString(lastName)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputPhoneContact) return false
        if (clientId != other.clientId) return false
        if (phone != other.phone) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = clientId.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        return result
    }

    override fun toString(): String {
        return "InputPhoneContact(clientId=$clientId, phone=$phone, firstName=$firstName, lastName=$lastName)"
    }

    companion object : TlMessageDecoder<InputPhoneContact> {
        override val constructor: Int
            get() = -0xc6d480c

        /**
         * Reads only the body, so the stream must already be past the constructor id.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPhoneContact {
            val clientId = stream.readInt64(true)
            val phone = stream.readString(true)
            val firstName = stream.readString(true)
            val lastName = stream.readString(true)
            return InputPhoneContact(clientId, phone, firstName, lastName)
        }
    }
}
