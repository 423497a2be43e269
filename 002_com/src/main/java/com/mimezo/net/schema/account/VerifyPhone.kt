/*
 * Describes a request carrying a phone number, a code hash and the entered code, and whose reply
 * is decoded as a Bool. The three strings are written and read in the same fixed order, and
 * encodedSize sums their padded sizes plus 4 bytes for the constructor id.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

data class VerifyPhone(
    var phoneNumber: String,
    var phoneCodeHash: String,
    var phoneCode: String,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = (0x4dd3a7f6).toInt()

    override val encodedSize: Int
        get() = 4 + stringSize(phoneNumber) +
                stringSize(phoneCodeHash) + stringSize(phoneCode)

    // Encoded string length plus its length prefix and alignment bytes.
    private fun stringSize(value: String): Int {
        var size = TlString.encodedSize(value)
        // For example, a string whose encoded size is 300 takes 304 with its four-byte prefix,
        // which is already a multiple of 4, so no padding is added.
        size += if (size < 254) 1 else 4
        val pad = size and 3
        return size + if (pad == 0) 0 else 4 - pad
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(phoneNumber)
        stream.writeString(phoneCodeHash)
        stream.writeString(phoneCode)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<VerifyPhone> {
        override val constructor: Int
            get() = (0x4dd3a7f6).toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): VerifyPhone {
            val phoneNumber = stream.readString(true)

            val phoneCodeHash = stream.readString(true)

            val phoneCode = stream.readString(true)
            // Each !! throws if readString gave null, so a partly read message never yields a
            // VerifyPhone.
            return VerifyPhone(
                phoneNumber!!, phoneCodeHash!!, phoneCode!!
            )
        }
    }
}
