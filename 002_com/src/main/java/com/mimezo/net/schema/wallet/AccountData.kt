/*
 * Holds one card account record and moves it to and from a serialized stream. encodeBody writes
 * the six fields in declaration order and the companion reads them back in that same order, so any
 * field change must be made in both and in encodedSize. encodedSize adds up padded string lengths
 * and fixed-width sizes rather than serializing.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class AccountData internal constructor(
    public val maskedCardNo: String,
    public val nameOnCard: String,
    public val cardExpiryDate: String,
    public val iban: String,
    public val balance: Long,
    public val cifid: String,
) : TlType, TlMessage {
    override val encodedSize: Int
        get() = stringSize(maskedCardNo) + 4 + stringSize(nameOnCard) + stringSize(cardExpiryDate) +
                stringSize(iban) + 8 + stringSize(cifid)

    // Encoded string length plus its length prefix and alignment bytes
    private fun stringSize(value: String): Int {
        var size = TlString.encodedSize(value)
        // Strings under 254 bytes take a one-byte length prefix, longer ones four bytes.
        size += if (size < 254) 1 else 4
        // Pads to a four-byte boundary, e.g. a 5-byte string plus prefix gives 6, remainder 2, so
        // 8 bytes are counted.
        val remainder = size and 3
        return size + if (remainder == 0) 0 else 4 - remainder
    }

    override val constructor: Int get() = 1698580763

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(maskedCardNo)
        stream.writeString(nameOnCard)
        stream.writeString(cardExpiryDate)
        stream.writeString(iban)
        stream.writeInt64(balance)
        stream.writeString(cifid)
    }

    public companion object : TlMessageDecoder<AccountData> {
        override val constructor: Int get() = 1698580763

        override fun unsafeDecodeBody(stream: AbstractSerializedData): AccountData {
            val maskedCardNo = stream.readString(true)
            val nameOnCard = stream.readString(true)
            val cardExpiryDate = stream.readString(true)
            val iban = stream.readString(true)
            val balance = stream.readInt64(true)
            val cifid = stream.readString(true)
            // A null string from the stream makes its !! throw NullPointerException instead of
            // building a record.
            return AccountData(maskedCardNo!!, nameOnCard!!, cardExpiryDate!!, iban!!, balance, cifid!!)
        }
    }
}
