/*
 * Describes a request that carries one string token and whose reply is decoded as a User.
 * encodedSize predicts the serialized length from the string's size, encodeBody writes just the
 * string, and the companion rebuilds the request by reading that string back.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

class ImportContactToken(
    var token: String
): TlFunctionSingleton {
    override val encodedSize: Int get() {
        var tokenSize = TlString.encodedSize(this.token)
        // Length prefix: one byte for short strings, four bytes otherwise
        tokenSize += if (tokenSize < 254) 1 else 4
        // Pads the prefixed string to a multiple of four bytes: if TlString.encodedSize gives 5,
        // the total becomes 6, the remainder 2, the padding 2, and the result 4 + 6 + 2 = 12 with
        // the 4-byte constructor.
        val remainder = tokenSize and 3
        val padding = if (remainder != 0) 4 - remainder else 0
        return 4 + tokenSize + padding
    }
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(this.token)
    }
    override fun decodeResponse(stream: AbstractSerializedData): User {
        // The cast throws if the decoded object is not a User.
        return (User.Companion as TlDecoder<*>).unsafeDecodeFull(stream) as User
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImportContactToken) return false
        if (this.token != other.token) return false
        return true
    }

    override val constructor: Int get() {
        return 318789512
    }

    override fun hashCode(): Int {
        return this.token.hashCode()
    }

    override fun toString(): String {
        var result = "ImportContactToken("
        result += "token=" + this.token
        result += ')'
        return result
    }

    companion object : TlMessageDecoder<ImportContactToken> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ImportContactToken {
            val token = stream.readString(true)!!
            return ImportContactToken(
                token=token
            )
        }
        override val constructor: Int get() {
            return 318789512
        }
    }
}
