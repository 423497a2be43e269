/*
 * Builds a request that sets the authorization TTL as a plain 32-bit day count and expects a Bool
 * reply, and the companion decodes that body back into the class.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

data class SetAuthorizationTTL(val authorizationTtlDays: Int) : TlFunctionSingleton {
    override val constructor: Int get() = -1081501024

    override val encodedSize: Int get() {
        // 4 bytes of constructor id plus 4 for the int32 day count.
        return 8
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // The value is written as given, so zero or negative counts go out unchanged.
        stream.writeInt32(authorizationTtlDays)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<SetAuthorizationTTL> {
        override val constructor: Int get() = -1081501024

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SetAuthorizationTTL {
            // Reads back the single int32 that encodeBody wrote.
            val authorizationTtlDays = stream.readInt32(true)
            return SetAuthorizationTTL(authorizationTtlDays)
        }
    }
}
