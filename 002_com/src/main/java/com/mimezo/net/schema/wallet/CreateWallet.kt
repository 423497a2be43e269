/*
 * Builds a request carrying one currency string and reading a Bool reply; the body is only that
 * string, the size getter adds its prefix and padding to the constructor id, and the companion
 * reads the string back.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

data class CreateWallet(
    private var currency: String
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 0x99fd3bfe.toInt()

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(currency)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool =
        Bool.unsafeDecodeFull(stream)

    override val encodedSize: Int
        get() {
            var size = TlString.encodedSize(currency)
            // Length prefix: one byte for short strings, four bytes otherwise
            size += if (size < 254) 1 else 4
            // Rounds up to a multiple of four: if TlString.encodedSize gave 5, size is 6, padding
            // 2, and the result is 4 + 2 + 6 = 12.
            val remainder = size and 3
            val padding = if (remainder != 0) 4 - remainder else 0
            return Int.SIZE_BYTES + padding + size
        }

    companion object : TlMessageDecoder<CreateWallet> {
        override val constructor: Int
            get() = 0x99fd3bfe.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): CreateWallet =
            CreateWallet(
                currency = stream.readString(true)!!
            )
    }
}
