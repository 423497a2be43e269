/*
 * Describes a request holding one code string, answered with a Bool. encodeBody writes the string,
 * encodedSize counts its prefix and padding, and the companion reads it back.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

data class ConfirmPasswordEmail(
    var code: String,
) : TlFunctionSingleton {
    override val constructor = -1881204448
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(this.code)
    }
    override fun decodeResponse(stream: AbstractSerializedData) =
        Bool.unsafeDecodeFull(stream)
    override val encodedSize: Int get() {
        // Starts with 4 bytes counted ahead of the string, which encodeBody does not write itself.
        var result = 4
        // string bytes plus length prefix, then alignment padding
        var size = TlString.encodedSize(code)
        size += if (size < 254) 1 else 4
        // size and 3 is size modulo 4. For example, a 2-byte code gives 3 with its prefix, so 1
        // byte of padding follows.
        val padding = size and 3
        result += size + (if (padding == 0) 0 else 4 - padding)
        return result
    }
    companion object : TlMessageDecoder<ConfirmPasswordEmail> {
        override val constructor = -1881204448
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ConfirmPasswordEmail {
            val code0 = stream.readString(true)!!
            return ConfirmPasswordEmail(
                code = code0,
            )
        }
    }
}
