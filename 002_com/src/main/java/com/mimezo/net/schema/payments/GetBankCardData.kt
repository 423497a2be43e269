/*
 * Builds the request for bank card details from a card number string and decodes the reply as
 * BankCardData. The body is only the number, so encodedSize counts the string's length prefix, its
 * padding to a multiple of 4, and 4 extra bytes.
 */
package com.mimezo.net.schema.payments

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Get information about a bank card
 *
 * @property number Bank card number
 */
data class GetBankCardData(
    @JvmField var number: String,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 0x2e79d779

    override val encodedSize: Int
        get() {
            // Length prefix takes 1 byte below 254, otherwise 4
            var numberSize = TlString.encodedSize(number)
            // Example: a number measured at 16 bytes becomes 17 here and is padded up to 20.
            numberSize += if (numberSize < 254) 1 else 4
            val remainder = numberSize and 3
            if (remainder != 0) {
                numberSize += 4 - remainder
            }
            return 4 + numberSize
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(number)
    }

    override fun decodeResponse(stream: AbstractSerializedData): BankCardData {
        return BankCardData.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<GetBankCardData> {
        override val constructor: Int
            get() = 0x2e79d779

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetBankCardData {
            // The !! throws if readString returns null for the number.
            return GetBankCardData(
                number = stream.readString(true)!!,
            )
        }
    }
}
