/*
 * Groups the payment result variants and picks the decoder for one: the constructor id already
 * read selects which variant decodes the body, and any unrecognised id throws UnknownConstructor
 * with an empty list of expected ids.
 */
package com.mimezo.net.schema.payments

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Payment result
 */
public sealed interface PaymentResult : TlType, TlMessage {
  public companion object : TlDecoder<PaymentResult> {
    override public fun unsafeDecodeFull(ctor: UInt, stream: AbstractSerializedData): PaymentResult = when (ctor.toInt()) {
      -666824391 -> PaymentVerificationNeeded.unsafeDecodeBody(stream)
      1314881805 -> PaymentResultItem.unsafeDecodeBody(stream)
      else -> throw UnknownConstructor(ctor, intArrayOf())
    }
  }
}
