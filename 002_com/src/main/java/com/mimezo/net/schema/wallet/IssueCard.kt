/*
 * Describes a request carrying two strings, first name then surname, whose reply is decoded as
 * Card; the companion reads the strings back in the same order.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class IssueCard(
    val firstName: String,
    val surname: String
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 0x2EA4DBBA.toInt()

    override val encodedSize: Int
        get() {
            // Length prefix (1 or 4 bytes) plus padding allowance for a string
            fun stringSize(value: String?): Int {
                if (value == null) return 0
                var size = TlString.encodedSize(value)
                // Adds the length prefix, which is 1 byte for lengths under 254 and 4 bytes
                // otherwise.
                size += if (size < 254) 1 else 4
                val remainder = size and 3
                // Rounds up to a multiple of 4; a value measured at 5 bytes becomes 6 with its
                // prefix, then 8 after padding.
                return size + if (remainder == 0) 0 else 4 - remainder
            }
            // The middle 4 counts the constructor id; for values measured at 5 and 7 bytes this
            // gives 8 + 4 + 8 = 20.
            return stringSize(firstName) + 4 + stringSize(surname)
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(firstName)
        stream.writeString(surname)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Card {
        return Card.unsafeDecodeFull(stream) as Card
    }

    companion object : TlMessageDecoder<IssueCard> {
        override val constructor: Int
            get() = 0x2EA4DBBA.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): IssueCard {
            val firstName: String = stream.readString(true)
            val surname: String = stream.readString(true)

            return IssueCard(
                firstName = firstName,
                surname = surname
            )
        }
    }
}
