/*
 * Sends a raw token as a request whose reply is parsed by the schema-level Authorization decoder,
 * not by the sealed Authorization in this package. The body is only the length-prefixed token, and
 * the companion decodes it back the same way.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Objects

data class AcceptLoginToken(
    val token: ByteArray,
) : TlFunctionSingleton {
    override val encodedSize: Int
        get() {
            // Length prefix and alignment of the token, then the constructor
            var tokenSize = token.size
            tokenSize += if (tokenSize < 254) 1 else 4
            val padding = tokenSize and 3
            // A 300-byte token needs a four-byte prefix, which makes 304 with no padding, and the
            // constructor brings it to 308.
            return 4 + (if (padding == 0) 0 else 4 - padding) + tokenSize
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeByteArray(token)
    }

    /**
     * Compares array contents, because data class equality would compare ByteArray references.
     */
    override fun equals(other: Any?): Boolean =
        other is AcceptLoginToken && token.contentEquals(other.token)

    override fun hashCode(): Int = Objects.hash(token.contentHashCode())

    override fun decodeResponse(stream: AbstractSerializedData) =
        com.mimezo.net.schema.Authorization.unsafeDecodeFull(stream)

    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<AcceptLoginToken> {
        override val constructor = 0xe894ad4d.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData) = AcceptLoginToken(
            token = stream.readByteArray(true)!!,
        )
    }
}
