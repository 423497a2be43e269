/*
 * Sends a recovery code as a lone string body and reads the reply as a Bool; decoding reads the
 * code back and throws if readString yields null.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

data class CheckRecoveryPassword(
    val code: String,
) : TlFunctionSingleton {
    override val constructor: Int get() = CONSTRUCTOR_ID

    override val encodedSize: Int get() {
        // string length prefix and padding
        var codeSize = TlString.encodedSize(code)
        // Example: a 5-byte code plus its 1-byte prefix is 6, and remainder 2 adds 2 padding, so
        // the total is 4 + 6 + 2 = 12; at 254 bytes or more the prefix is 4 bytes.
        codeSize += if (codeSize < 254) 1 else 4
        val remainder = codeSize and 3
        val padding = if (remainder != 0) 4 - remainder else 0
        return 4 + codeSize + padding
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(code)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool =
        Bool.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<CheckRecoveryPassword> {
        const val CONSTRUCTOR_ID: Int = 221691769

        override val constructor: Int get() = CONSTRUCTOR_ID

        override fun unsafeDecodeBody(stream: AbstractSerializedData): CheckRecoveryPassword =
            CheckRecoveryPassword(
                code = stream.readString(true)!!,
            )
    }
}
