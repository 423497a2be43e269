/*
 * Builds a request carrying a phone number and its code hash, whose reply is decoded as a
 * SentCode. Both strings are written in field order and read back in that same order by the
 * companion decoder. encodedSize predicts the byte count before writing, so it must follow the
 * same prefix and padding rules the stream uses for strings.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class ResendCode(
    public var phoneNumber: String,
    public var phoneCodeHash: String,
) : TlFunctionSingleton {
    override public val constructor: Int
        get() = ResendCode.constructor

    override public fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(phoneNumber)
        stream.writeString(phoneCodeHash)
    }

    override public val encodedSize: Int
        get() {
            val tl = Tl
            // Each string: length prefix (1 byte below 254, else 4) plus trailing bytes
            var phoneNumberSize = TlString.encodedSize(phoneNumber)
            phoneNumberSize += if (phoneNumberSize < 254) 1 else 4
            val phoneNumberRest = phoneNumberSize and 3
            // Pads up to a multiple of 4: if TlString.encodedSize gives 10, the prefix makes 11,
            // the remainder is 3, and 1 byte is added for 12. A value of 300 grows to 304, which
            // needs no padding.
            phoneNumberSize += if (phoneNumberRest == 0) 0 else 4 - phoneNumberRest
            var phoneCodeHashSize = TlString.encodedSize(phoneCodeHash)
            phoneCodeHashSize += if (phoneCodeHashSize < 254) 1 else 4
            val phoneCodeHashRest = phoneCodeHashSize and 3
            phoneCodeHashSize += if (phoneCodeHashRest == 0) 0 else 4 - phoneCodeHashRest
            // The 4 is the constructor id written before both strings.
            return 0 + phoneNumberSize + 4 + phoneCodeHashSize
        }

    override public fun decodeResponse(stream: AbstractSerializedData): SentCode {
        return SentCode.unsafeDecodeFull(stream)
    }

    override public fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ResendCode) {
            return false
        }
        if (phoneNumber != other.phoneNumber) {
            return false
        }
        if (phoneCodeHash != other.phoneCodeHash) {
            return false
        }
        return true
    }

    override public fun hashCode(): Int {
        var result = 0
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + phoneCodeHash.hashCode()
        return result
    }

    override public fun toString(): String {
        return "ResendCode(phoneNumber=$phoneNumber, phoneCodeHash=$phoneCodeHash)"
    }

    public companion object : TlMessageDecoder<ResendCode> {
        override public val constructor: Int = 1056025023

        override public fun unsafeDecodeBody(stream: AbstractSerializedData): ResendCode {
            // The read order must match encodeBody, since the two strings carry no tags.
            val phoneNumber = stream.readString(true)
            val phoneCodeHash = stream.readString(true)
            return ResendCode(
                phoneNumber!!,
                phoneCodeHash!!,
            )
        }
    }
}
