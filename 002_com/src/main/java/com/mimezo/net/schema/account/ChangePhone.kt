/*
 * Describes a request carrying a phone number, a code hash and a code. encodeBody writes the three
 * strings in a fixed order, encodedSize counts their bytes with prefixes and padding, and the
 * response is read through User.unsafeDecodeFull. The companion rebuilds the request by reading
 * the same three strings in the same order, so encodeBody and unsafeDecodeBody must change
 * together.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

data class ChangePhone(
    var phoneNumber: String,
    var phoneCodeHash: String,
    var phoneCode: String,
) : TlFunctionSingleton {
    /**
     * Must stay equal to the companion's constructor value so that encoding and decoding agree.
     */
    override val constructor = 1891839707
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(this.phoneNumber)
        stream.writeString(this.phoneCodeHash)
        stream.writeString(this.phoneCode)
    }
    override fun decodeResponse(stream: AbstractSerializedData) =
        User.unsafeDecodeFull(stream)
    override val encodedSize: Int get() {
        var result = 4
        // each string: bytes plus length prefix, then alignment padding
        var size = TlString.encodedSize(phoneNumber)
        // Adds the length prefix: one byte below 254, otherwise four. For example, a 5-byte string
        // gives 6, and 2 bytes of padding bring it to 8.
        size += if (size < 254) 1 else 4
        var padding = size and 3
        result += size + (if (padding == 0) 0 else 4 - padding)
        size = TlString.encodedSize(phoneCodeHash)
        size += if (size < 254) 1 else 4
        padding = size and 3
        result += size + (if (padding == 0) 0 else 4 - padding)
        size = TlString.encodedSize(phoneCode)
        size += if (size < 254) 1 else 4
        padding = size and 3
        result += size + (if (padding == 0) 0 else 4 - padding)
        return result
    }
    companion object : TlMessageDecoder<ChangePhone> {
        override val constructor = 1891839707
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChangePhone {
            // The !! throws if readString returns null, so a missing field fails the whole decode.
            val phoneNumber0 = stream.readString(true)!!
            val phoneCodeHash1 = stream.readString(true)!!
            val phoneCode2 = stream.readString(true)!!
            return ChangePhone(
                phoneNumber = phoneNumber0,
                phoneCodeHash = phoneCodeHash1,
                phoneCode = phoneCode2,
            )
        }
    }
}
