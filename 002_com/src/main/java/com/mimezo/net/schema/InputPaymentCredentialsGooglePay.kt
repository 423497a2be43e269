/*
 * A payment credential variant that holds one DataJSON token. Its body is that token written in
 * full, so the encoded length is this constructor id plus the token's size.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

// Type: InputPaymentCredentials
data class InputPaymentCredentialsGooglePay(
    var paymentToken: DataJSON,

) : InputPaymentCredentials {

    override fun encodeBody(stream: AbstractSerializedData) {
        paymentToken.encodeFull(stream)
    }

    override val constructor: Int
        get() = -1966921727

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputPaymentCredentialsGooglePay) return false

        if (paymentToken != other.paymentToken) return false
        return true
    }

    /**
     * The hash comes only from the token, which matches equals, since equals compares nothing
     * else.
     */
    override fun hashCode(): Int {
        return 0 +
            paymentToken.hashCode()
    }

    override val encodedSize: Int get() = 4 +
        (paymentToken.encodedSize)

    companion object : TlMessageDecoder<InputPaymentCredentialsGooglePay> {
        override val constructor: Int
            get() = -1966921727

        // The body contains no flags and no other fields, so the decoder reads exactly one full
        // DataJSON object.
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPaymentCredentialsGooglePay = InputPaymentCredentialsGooglePay(
            DataJSON.unsafeDecodeFull(stream),
        )
    }
}
