/*
 * Field-less singleton variant: decoding reads no bytes from the stream and returns this same
 * object, and encoding its body writes nothing.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

// constructor #FAF7E8C9
object PhoneCallDiscardReasonBusy : PhoneCallDiscardReason, TlMessageDecoder<PhoneCallDiscardReasonBusy> {
    override val constructor: Int get() = -84416311
    /**
     * Four bytes, which is the Int constructor id alone, since encodeBody adds nothing after it.
     */
    override val encodedSize: Int get() = 4

    // No fields to decode

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PhoneCallDiscardReasonBusy = PhoneCallDiscardReasonBusy

    override fun encodeBody(stream: AbstractSerializedData) {
      // No fields to encode
    }

    override fun toString(): String = "PhoneCallDiscardReasonBusy"
}
