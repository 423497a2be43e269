/*
 * Declares the PaymentSavedCredentials type. Its companion maps a constructor number already read
 * from the stream to the variant that decodes the rest of the body.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * TL type PaymentSavedCredentials.
 */
public interface PaymentSavedCredentials : TlType, TlMessage {
    public companion object : TlDecoder<PaymentSavedCredentials> {
        /**
         * Any constructor other than the single listed one throws UnknownConstructor, which is
         * given an empty array.
         */
        public override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): PaymentSavedCredentials = when (constructor.toInt()) {
            -842892769 -> PaymentSavedCredentialsCard.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor, intArrayOf())
        }
    }
}
