/*
 * Represents a payment-sent message action as a currency string and a 64-bit total amount,
 * serialized in that order. The companion decoder reads the two fields back in the same order and
 * rebuilds the object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

// язык=TL
data class MessageActionPaymentSent(
    var currency: String,
    var totalAmount: Long
) : MessageAction {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(currency)
        stream.writeInt64(totalAmount)
    }

    override val encodedSize: Int
        get() {
            // Starts at 4 bytes, the size the empty-body MessageActionScreenshotTaken also
            // reports, plus 8 for the int64 totalAmount.
            var res = 12
            // length prefix plus padding
            res += TlString.encodedSize(currency)
                .let { if (it < 254) it + 1 else it + 4 }
                .let { it + (it and 3).let { rem -> if (rem != 0) 4 - rem else 0 } } // currency
            return res
        }

    override val constructor = 1080663248

    companion object : TlMessageDecoder<MessageActionPaymentSent> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionPaymentSent {
            val currency = stream.readString(true)
            val totalAmount = stream.readInt64(true)

            // The `!!` throws if readString yields null.
            return MessageActionPaymentSent(currency!!, totalAmount)
        }

        override val constructor = 1080663248
    }
}
