/*
 * Wraps a username as an InputLogin variant whose body is one length-prefixed string, laid out
 * like the phone variant but under its own constructor value. The instance and the companion both
 * report 958076895, so the value written before a body matches the one the decoder answers to, and
 * encodedSize counts those 4 bytes too.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class InputLoginUsername(
    var username: String
) : InputLogin {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(username)
    }

    override val encodedSize: Int get() {
        // String length prefix (1 byte below 254, otherwise 4) plus alignment
        var size = TlString.encodedSize(username)
        // At 254 or more the prefix grows to 4 bytes: 300 + 4 = 304, already a multiple of 4, so
        // the total with the constructor is 308.
        size += if (size < 254) 1 else 4
        val remainder = size and 3
        return 4 + size + (if (remainder == 0) 0 else 4 - remainder)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputLoginUsername) return false
        if ((username != other.username)) return false
        return true
    }

    override val constructor: Int get() {
        return 958076895
    }

    override fun hashCode(): Int {
        return username.hashCode()
    }

    override fun toString(): String {
        return "InputLoginUsername(username=" + username + ")"
    }

    companion object : TlMessageDecoder<InputLoginUsername> {
        override val constructor: Int get() {
            return 958076895
        }

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputLoginUsername =
            InputLoginUsername(
                stream.readString(true)!!
            )
    }
}
