/*
 * Has the same byte-array request shape as AcceptLoginToken, but with its own constructor and a
 * reply decoded as a Bool. encodedSize, encodeBody and unsafeDecodeBody all cover just the
 * length-prefixed token.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Objects

data class AcceptOauthLoginToken(
    val token: ByteArray,
) : TlFunctionSingleton {
    override val encodedSize: Int
        get() {
            // Length prefix and alignment of the token, then the constructor
            var tokenSize = token.size
            tokenSize += if (tokenSize < 254) 1 else 4
            val padding = tokenSize and 3
            // A 10-byte token becomes 11 with its one-byte prefix and is padded by 1 to 12. Adding
            // 4 for the constructor gives 16.
            return 4 + (if (padding == 0) 0 else 4 - padding) + tokenSize
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeByteArray(token)
    }

    override fun equals(other: Any?): Boolean =
        other is AcceptOauthLoginToken && token.contentEquals(other.token)

    /**
     * Hashes the array contents so that tokens equal under equals also hash alike.
     */
    override fun hashCode(): Int = Objects.hash(token.contentHashCode())

    override fun decodeResponse(stream: AbstractSerializedData) = Bool.unsafeDecodeFull(stream)

    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<AcceptOauthLoginToken> {
        override val constructor = 0xd84dfeeb.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData) = AcceptOauthLoginToken(
            token = stream.readByteArray(true)!!,
        )
    }
}
