/*
 * Builds the request that sets the account TTL. It carries one nested AccountDaysTTL object,
 * writes that object after its own id and expects a Bool reply, and the companion rebuilds the
 * request from the same body.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.AccountDaysTTL
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

data class SetAccountTTL(val ttl: AccountDaysTTL) : TlFunctionSingleton {
    override val constructor: Int get() = 608323678

    override val encodedSize: Int get() {
        // Nested object plus the 4-byte constructor id
        return ttl.encodedSize + 4
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // The body is only the nested object, encoded with its full encoding.
        ttl.encodeFull(stream)
    }

    /**
     * The reply is read as a full Bool, apart from the request's own encoding.
     */
    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<SetAccountTTL> {
        // Matches the instance id, so the encoder and the decoder agree on which message this is.
        override val constructor: Int get() = 608323678

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SetAccountTTL {
            // Mirrors encodeBody by reading the one nested object in full.
            val ttl = AccountDaysTTL.unsafeDecodeFull(stream)
            return SetAccountTTL(ttl)
        }
    }
}
