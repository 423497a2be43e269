/*
 * Singleton variant with no fields, chosen by the decoder for id 1471006352; its body neither
 * reads from nor writes to the stream, so every decode returns this one instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

// constructor #57ADC690
object PhoneCallDiscardReasonHangup : PhoneCallDiscardReason, TlMessageDecoder<PhoneCallDiscardReasonHangup> {
    override val constructor: Int get() = 1471006352
    /**
     * The total of 4 is just the Int constructor id, because the body contributes zero bytes.
     */
    override val encodedSize: Int get() = 4

    // No fields to decode

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PhoneCallDiscardReasonHangup = PhoneCallDiscardReasonHangup

    override fun encodeBody(stream: AbstractSerializedData) {
      // No fields to encode
    }

    override fun toString(): String = "PhoneCallDiscardReasonHangup"
}
