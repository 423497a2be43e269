/*
 * Holds a token string and its expiry as a plain type rather than a request, so it has no response
 * decoder. The body is the length-prefixed string followed by expiresAt, and the companion reads
 * them back in that order.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class AppDeviceToken(
    val token: String,
    val expiresAt: Int,
) : TlType, TlMessage {
    override val encodedSize: Int
        get() {
            // Length prefix and alignment of the token, then constructor and expiresAt
            var tokenSize = TlString.encodedSize(token)
            tokenSize += if (tokenSize < 254) 1 else 4
            val padding = tokenSize and 3
            // The 8 covers the constructor and expiresAt. A 254-byte count takes a four-byte
            // prefix, making 258, is padded by 2 to 260, and totals 268.
            return (if (padding == 0) 0 else 4 - padding) + tokenSize + 8
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(token)
        // expiresAt must follow the token to match the read order in unsafeDecodeBody.
        stream.writeInt32(expiresAt)
    }

    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<AppDeviceToken> {
        override val constructor = 0xcf7c2278.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData) = AppDeviceToken(
            token = stream.readString(true)!!,
            expiresAt = stream.readInt32(true),
        )
    }
}
