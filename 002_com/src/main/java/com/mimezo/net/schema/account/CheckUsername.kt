/*
 * Describes a request with a single username string whose response is read as a Bool. The
 * companion reads that one string back, and encodedSize must match exactly what encodeBody writes.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

data class CheckUsername(
    var username: String,
) : TlFunctionSingleton {
    override val constructor = 655677548
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(this.username)
    }
    override fun decodeResponse(stream: AbstractSerializedData) =
        Bool.unsafeDecodeFull(stream)
    override val encodedSize: Int get() {
        var result = 4
        // string bytes plus length prefix, then alignment padding
        var size = TlString.encodedSize(username)
        // A 300-byte string gets a 4-byte prefix, making 304, which is already a multiple of four,
        // so no padding is added.
        size += if (size < 254) 1 else 4
        val padding = size and 3
        result += size + (if (padding == 0) 0 else 4 - padding)
        return result
    }
    companion object : TlMessageDecoder<CheckUsername> {
        override val constructor = 655677548
        override fun unsafeDecodeBody(stream: AbstractSerializedData): CheckUsername {
            // The !! throws if readString returns null.
            val username0 = stream.readString(true)!!
            return CheckUsername(
                username = username0,
            )
        }
    }
}
