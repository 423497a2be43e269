/*
 * Encodes a call whose only argument is a user id written as one 32-bit int, and its reply is
 * decoded as a Bool.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

data class RejectKyc(
    private val userId: Int

) : TlFunctionSingleton {

    override val constructor: Int
        get() = 0x512fda39

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(userId)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.unsafeDecodeFull(stream)
    }


    /**
     * This is 4 bytes for the constructor id plus 4 bytes for userId.
     */
    override val encodedSize: Int
        get() = 4 + 4

    companion object : TlMessageDecoder<RejectKyc> {
        override val constructor: Int
            get() = 0x512fda39

        override fun unsafeDecodeBody(stream: AbstractSerializedData): RejectKyc {

            // Reads the single int that encodeBody writes.
            val userId = stream.readInt32(true)

            return RejectKyc(userId)
        }
    }
}
