/*
 * Models a request carrying one 64-bit hash and answered with a Bool. The companion decodes the
 * body by reading that hash, and encodeBody writes it back. As a data class, it gets value
 * equality on hash.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

data class ResetWebAuthorization(var hash: Long) : TlFunctionSingleton {

    companion object : TlMessageDecoder<ResetWebAuthorization> {
        override val constructor: Int get() = 755087855
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ResetWebAuthorization {
            val hash: Long = stream.readInt64(true)
            return ResetWebAuthorization(hash)
        }
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(hash)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.unsafeDecodeFull(stream)
    }

    override val constructor: Int get() = Companion.constructor

    override val encodedSize: Int
        get() {
            // Four bytes of constructor id plus the eight-byte hash.
            var result = 12
            return result
        }
}
