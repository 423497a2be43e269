/*
 * A payment credential variant that carries a single DataJSON payload. Encoding writes the payload
 * with its own constructor id, and decoding reads it back through DataJSON.unsafeDecodeFull.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

// Type: InputPaymentCredentials
data class InputPaymentCredentialsApplePay(
    var paymentData: DataJSON,

) : InputPaymentCredentials {

    override fun encodeBody(stream: AbstractSerializedData) {
        paymentData.encodeFull(stream)
    }

    override val constructor: Int
        get() = 178373535

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputPaymentCredentialsApplePay) return false

        if (paymentData != other.paymentData) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash depends only on the payload, which keeps it consistent with equals.
        return 0 +
            paymentData.hashCode()
    }

    /**
     * The size is 4 bytes for this variant's constructor id plus the complete encoded size of the
     * nested payload, which includes the payload's own id.
     */
    override val encodedSize: Int get() = 4 +
        (paymentData.encodedSize)

    companion object : TlMessageDecoder<InputPaymentCredentialsApplePay> {
        override val constructor: Int
            get() = 178373535

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPaymentCredentialsApplePay = InputPaymentCredentialsApplePay(
            DataJSON.unsafeDecodeFull(stream),
        )
    }
}
