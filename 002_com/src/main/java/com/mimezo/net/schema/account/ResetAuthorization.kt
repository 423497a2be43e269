/*
 * Describes a request with one 64-bit hash field, whose reply is read as a Bool. The companion
 * rebuilds the request by reading only the hash, so the stream must already be past the
 * constructor id.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

public data class ResetAuthorization(
    public var hash: Long = 0L,
) : TlFunctionSingleton {
    override val constructor: Int get() = -545786948

    /**
     * 4 bytes of constructor id plus the 8-byte hash written by encodeBody gives 4 + 8 = 12.
     */
    override val encodedSize: Int get() = 12

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(hash)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool =
        Bool.unsafeDecodeFull(stream)

    public companion object : TlMessageDecoder<ResetAuthorization> {
        override val constructor: Int get() = -545786948

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ResetAuthorization {
            val hash = stream.readInt64(true)
            return ResetAuthorization(
                hash = hash
            )
        }
    }
}
