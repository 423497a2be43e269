/*
 * Represents the sender-side variant of a payment-sent action, which carries a payload, optional
 * requested info, an optional shipping option id and a charge. A flags word leads the body and
 * records which optional fields are present. encodeBody, encodedSize and unsafeDecodeBody must
 * agree on field order and on the flag bits. equals and hashCode are overridden so that the byte
 * payload is compared by content.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Arrays
import java.util.Objects

// язык=TL
data class MessageActionPaymentSentMe(
    var currency: String,
    var totalAmount: Long,
    var payload: ByteArray,
    var info: PaymentRequestedInfo?,
    var shippingOptionId: String?,
    var charge: PaymentCharge
) : MessageAction {
    override fun encodeBody(stream: AbstractSerializedData) {
        // Bit 0 marks info and bit 1 marks shippingOptionId, so with both present the flags are 3,
        // and with only the shipping id they are 2.
        var flags = 0
        flags = flags or if (info != null) 1 shl 0 else 0
        flags = flags or if (shippingOptionId != null) 1 shl 1 else 0
        stream.writeInt32(flags)
        stream.writeString(currency)
        stream.writeInt64(totalAmount)
        // The payload is framed with the same length prefix and padding as a string, as
        // encodedSize assumes.
        stream.writeByteArray(payload)
        // Optional fields are written only when non-null, and in flag-bit order, because the
        // decoder reads them by those bits in this exact sequence.
        info?.encodeFull(stream)
        shippingOptionId?.let { stream.writeString(it) }
        charge.encodeFull(stream)
    }

    override val encodedSize: Int
        get() {
            // 4 bytes for the constructor id, and the next 4 for the flags word.
            var res = 4
            res += 4
            // length prefix plus padding
            res += TlString.encodedSize(currency)
                .let { if (it < 254) it + 1 else it + 4 }
                .let { it + (it and 3).let { rem -> if (rem != 0) 4 - rem else 0 } }
            res += 8
            // A 300-byte payload takes a 4-byte prefix, giving 304, which is already a multiple of
            // 4.
            res += payload.size
                .let { if (it < 254) it + 1 else it + 4 }
                .let { it + (it and 3).let { rem -> if (rem != 0) 4 - rem else 0 } }
            res += info?.encodedSize ?: 0
            res += shippingOptionId?.let { value ->
                TlString.encodedSize(value)
                    .let { if (it < 254) it + 1 else it + 4 }
                    .let { it + (it and 3).let { rem -> if (rem != 0) 4 - rem else 0 } }
            } ?: 0
            res += charge.encodedSize
            return res
        }

    override val constructor = -1892568281

    /**
     * The data-class default would compare the ByteArray by reference, so Arrays.equals is used to
     * compare its contents.
     */
    override fun equals(other: Any?): Boolean {
        if (other is MessageActionPaymentSentMe) {
            if (currency == other.currency && totalAmount == other.totalAmount
                && Arrays.equals(payload, other.payload) && info == other.info
                && shippingOptionId == other.shippingOptionId
                && charge == other.charge
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Hashing the payload by content keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int =
        Objects.hash(currency, totalAmount, Arrays.hashCode(payload), info, shippingOptionId, charge)

    companion object : TlMessageDecoder<MessageActionPaymentSentMe> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionPaymentSentMe {
            val flags = stream.readInt32(true)
            val currency = stream.readString(true)
            val totalAmount = stream.readInt64(true)
            val payload = stream.readByteArray(true)
            // An absent field leaves its bit clear, so nothing is consumed from the stream for it.
            val info = if (flags and (1 shl 0) != 0) PaymentRequestedInfo.unsafeDecodeFull(stream) else null
            val shippingOptionId = if (flags and (1 shl 1) != 0) stream.readString(true) else null
            val charge = PaymentCharge.unsafeDecodeFull(stream)

            return MessageActionPaymentSentMe(currency!!, totalAmount, payload!!, info, shippingOptionId, charge)
        }

        override val constructor = -1892568281
    }
}
