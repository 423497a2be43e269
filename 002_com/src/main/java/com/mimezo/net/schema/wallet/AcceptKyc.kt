/*
 * Defines a TL function that sends a single user id and decodes its reply as a Bool. The body is
 * that one int32, so encodedSize stays fixed at 8 bytes, counting the constructor id.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

/**
 * @param userId User id
 */
data class AcceptKyc (
    val userId: Int
) : TlFunctionSingleton {
    // constructor id and userId
    override val encodedSize: Int
        get() = 8
    override val constructor: Int
        get() = 1639320631
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(userId)
    }
    override fun decodeResponse(stream: AbstractSerializedData) =
        Bool.unsafeDecodeFull(stream)
    companion object : TlMessageDecoder<AcceptKyc> {
        override val constructor: Int =
            1639320631
        // Reads back the single int32 that encodeBody wrote into userId.
        override fun unsafeDecodeBody(stream: AbstractSerializedData) =
            AcceptKyc(
                userId = stream.readInt32(true)
            )
    }
}
