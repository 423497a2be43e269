/*
 * Holds phone-based sign-in credentials as three strings and serializes them in the binary wire
 * format. encodedSize sums the padded size of each string, encodeBody writes them in declaration
 * order, and the companion decoder reads them back in that same order. The constructor ID appears
 * on both the instance and the decoder so that a dispatcher can pick this type.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlString
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * @property phoneNumber string.
 * @property phoneCodeHash string.
 * @property phoneCode string.
 */
class InputSignInRegularCredentials(
    var phoneNumber: String,
    var phoneCodeHash: String,
    var phoneCode: String
) : InputSignInCredentials {
    override val constructor: Int
        get() = -1878422804

    override val encodedSize: Int
        get() {
            var result = 0
            // each string: length prefix and padding
            var length = TlString.encodedSize(phoneNumber)
            // If TlString.encodedSize returns 5, the 1-byte prefix makes 6 and 2 padding bytes
            // make 8. At 254, the 4-byte prefix makes 258, padded to 260.
            length += if (length < 254) 1 else 4
            result += length + (if ((length and 3) == 0) 0 else 4 - (length and 3))
            result += 4
            length = TlString.encodedSize(phoneCodeHash)
            length += if (length < 254) 1 else 4
            result += length + (if ((length and 3) == 0) 0 else 4 - (length and 3))
            length = TlString.encodedSize(phoneCode)
            length += if (length < 254) 1 else 4
            result += length + (if ((length and 3) == 0) 0 else 4 - (length and 3))
            return result
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(phoneNumber)
        stream.writeString(phoneCodeHash)
        stream.writeString(phoneCode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputSignInRegularCredentials) return false
        val otherContent = other
        if (phoneNumber != otherContent.phoneNumber) return false
        if (phoneCodeHash != otherContent.phoneCodeHash) return false
        if (phoneCode != otherContent.phoneCode) return false
        return true
    }

    /**
     * Combines the three string hashes with multiplier 31, over the same fields that equals
     * compares.
     */
    override fun hashCode(): Int = (phoneNumber.hashCode() * 31 + phoneCodeHash.hashCode()) * 31 + phoneCode.hashCode()

    override fun toString(): String = "InputSignInRegularCredentials(phoneNumber=$phoneNumber, phoneCodeHash=$phoneCodeHash, phoneCode=$phoneCode)"

    companion object : TlMessageDecoder<InputSignInRegularCredentials> {
        override val constructor: Int
            get() = -1878422804

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputSignInRegularCredentials {
            // The reads must follow the write order of encodeBody, and a null read fails on the
            // non-null assertions below.
            val phoneNumber = stream.readString(true)
            val phoneCodeHash = stream.readString(true)
            val phoneCode = stream.readString(true)
            return InputSignInRegularCredentials(phoneNumber!!, phoneCodeHash!!, phoneCode!!)
        }
    }
}
