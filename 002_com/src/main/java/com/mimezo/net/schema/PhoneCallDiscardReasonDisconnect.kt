/*
 * Field-less singleton variant. The companion decoder routes id -527056480 here, decoding returns
 * this object without touching the stream, and the body encodes to nothing.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

// constructor #E095C1A0
object PhoneCallDiscardReasonDisconnect : PhoneCallDiscardReason, TlMessageDecoder<PhoneCallDiscardReasonDisconnect> {
    override val constructor: Int get() = -527056480
    /**
     * Only the 4-byte Int constructor id is counted, because the body writes no bytes.
     */
    override val encodedSize: Int get() = 4

    // No fields to decode

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PhoneCallDiscardReasonDisconnect = PhoneCallDiscardReasonDisconnect

    override fun encodeBody(stream: AbstractSerializedData) {
      // No fields to encode
    }

    override fun toString(): String = "PhoneCallDiscardReasonDisconnect"
}
