/*
 * Field-less singleton variant and the first branch of the companion's id match. Its body decode
 * reads nothing and returns this object, and its body encode writes nothing.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

// constructor #85E42301
object PhoneCallDiscardReasonMissed : PhoneCallDiscardReason, TlMessageDecoder<PhoneCallDiscardReasonMissed> {
    override val constructor: Int get() = -2048646399
    /**
     * Counts only the 4-byte Int constructor id, because encodeBody emits no bytes.
     */
    override val encodedSize: Int get() = 4

    // No fields to decode

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PhoneCallDiscardReasonMissed = PhoneCallDiscardReasonMissed

    override fun encodeBody(stream: AbstractSerializedData) {
      // No fields to encode
    }

    override fun toString(): String = "PhoneCallDiscardReasonMissed"
}
