/*
 * Holds two string identifiers and serialises them in a fixed order. encodeBody writes id, then
 * providerChargeId. The companion's unsafeDecodeBody reads them in the same order, and encodedSize
 * mirrors that layout, so any change to field order must be made in all three places.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

/**
 * TL type PaymentCharge, variant #-368917890 (`paymentCharge`).
 *
 * <p>Provides information about the payment provider charge identifiers
 *
 * @param id Telegram payment identifier [TlString]
 * @param providerChargeId Provider payment identifier [TlString]
 */
public class PaymentCharge(
    public var id: String,
    public var providerChargeId: String,
) : TlType, TlMessage {

    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(id)
        stream.writeString(providerChargeId)
    }

    public override fun equals(other: Any?): Boolean = other is PaymentCharge && id == other.id && providerChargeId == other.providerChargeId

    /**
     * Combines the two field hashes with the usual factor 31, so swapping id and providerChargeId
     * changes the result.
     */
    public override fun hashCode(): Int = id.hashCode() * 31 + providerChargeId.hashCode()

    public override val constructor: Int get() = -368917890

    public override val encodedSize: Int get() {
        // Length prefix (1 byte below 254, otherwise 4) plus alignment padding
        fun stringSize(value: String): Int {
            // The length comes from TlString.encodedSize, not from value.length, and is used as
            // the string's encoded length.
            val length: Int = TlString.encodedSize(value)
            val prefixed: Int = if (length < 254) length + 1 else length + 4
            val rest: Int = prefixed and 3
            // Worked example: an encoded length of 10 gives prefixed 11 and rest 3, so 1 padding
            // byte makes 12.
            return prefixed + (if (rest == 0) 0 else 4 - rest)
        }
        // The leading 4 bytes are not written by encodeBody itself.
        return 4 + stringSize(id) + stringSize(providerChargeId)
    }

    public override fun toString(): String = "PaymentCharge(id=$id, providerChargeId=$providerChargeId)"

    public companion object : TlMessageDecoder<PaymentCharge> {
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): PaymentCharge {
            val id: String? = stream.readString(true)
            val providerChargeId: String? = stream.readString(true)
            // A null from readString makes the !! throw a NullPointerException.
            return PaymentCharge(id!!, providerChargeId!!)
        }

        public override val constructor: Int get() = -368917890
    }
}
