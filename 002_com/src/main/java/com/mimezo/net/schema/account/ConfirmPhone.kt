/*
 * Describes a request with a code hash and a code, answered with a Bool. encodeBody writes the
 * hash before the code, encodedSize sizes each string with its own prefix and padding, and the
 * companion reads them back in that same order.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

data class ConfirmPhone(
    var phoneCodeHash: String,
    var phoneCode: String,
) : TlFunctionSingleton {
    override val constructor = 1596029123
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(this.phoneCodeHash)
        stream.writeString(this.phoneCode)
    }
    override fun decodeResponse(stream: AbstractSerializedData) =
        Bool.unsafeDecodeFull(stream)
    override val encodedSize: Int get() {
        var result = 4
        // each string: bytes plus length prefix, then alignment padding
        var size = TlString.encodedSize(phoneCodeHash)
        size += if (size < 254) 1 else 4
        var padding = size and 3
        result += size + (if (padding == 0) 0 else 4 - padding)
        // Reuses size and padding for the second string, which is padded on its own. For example,
        // two 2-byte strings take 4 bytes each, giving 12 with the leading 4.
        size = TlString.encodedSize(phoneCode)
        size += if (size < 254) 1 else 4
        padding = size and 3
        result += size + (if (padding == 0) 0 else 4 - padding)
        return result
    }
    companion object : TlMessageDecoder<ConfirmPhone> {
        override val constructor = 1596029123
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ConfirmPhone {
            // Read order must match encodeBody's write order.
            val phoneCodeHash0 = stream.readString(true)!!
            val phoneCode1 = stream.readString(true)!!
            return ConfirmPhone(
                phoneCodeHash = phoneCodeHash0,
                phoneCode = phoneCode1,
            )
        }
    }
}
