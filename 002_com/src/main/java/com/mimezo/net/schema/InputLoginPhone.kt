/*
 * Wraps a phone number as one InputLogin variant whose body is a single length-prefixed string,
 * read back by the companion decoder. encodedSize predicts the body size plus the 4-byte
 * constructor value, and equals, hashCode and toString all use only phone.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class InputLoginPhone(
    var phone: String
) : InputLogin {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(phone)
    }

    override val encodedSize: Int get() {
        // String length prefix (1 byte below 254, otherwise 4) plus alignment
        var size = TlString.encodedSize(phone)
        // If TlString.encodedSize returns 10, the prefix makes 10 + 1 = 11, remainder 3 needs 1
        // pad byte, and the leading 4 gives 16.
        size += if (size < 254) 1 else 4
        val remainder = size and 3
        return 4 + size + (if (remainder == 0) 0 else 4 - remainder)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputLoginPhone) return false
        if ((phone != other.phone)) return false
        return true
    }

    override val constructor: Int get() {
        return -867380383
    }

    override fun hashCode(): Int {
        return phone.hashCode()
    }

    override fun toString(): String {
        return "InputLoginPhone(phone=" + phone + ")"
    }

    companion object : TlMessageDecoder<InputLoginPhone> {
        override val constructor: Int get() {
            return -867380383
        }

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputLoginPhone =
            InputLoginPhone(
                stream.readString(true)!!
            )
    }
}
