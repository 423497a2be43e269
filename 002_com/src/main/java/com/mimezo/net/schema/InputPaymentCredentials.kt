/*
 * Declares the closed family of payment credential inputs. Its companion decoder chooses the
 * concrete variant from a constructor id that the caller has already read from the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

// Type: InputPaymentCredentials
sealed interface InputPaymentCredentials :
    TlType,
    TlMessage {

    companion object : TlDecoder<InputPaymentCredentials> {
        /**
         * Each branch matches a variant's companion constructor value, and that variant then
         * decodes only its body. Any other id throws UnknownConstructor, so a new variant also
         * needs a branch here.
         */
        override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): InputPaymentCredentials = when (constructorId.toInt()) {
            InputPaymentCredentialsSaved.constructor -> InputPaymentCredentialsSaved.unsafeDecodeBody(stream)
            InputPaymentCredentialsItem.constructor -> InputPaymentCredentialsItem.unsafeDecodeBody(stream)
            InputPaymentCredentialsGooglePay.constructor -> InputPaymentCredentialsGooglePay.unsafeDecodeBody(stream)
            InputPaymentCredentialsApplePay.constructor -> InputPaymentCredentialsApplePay.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructorId)
        }

    }
}
