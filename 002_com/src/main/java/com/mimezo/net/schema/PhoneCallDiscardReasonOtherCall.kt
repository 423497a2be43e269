/*
 * Field-less singleton variant that the decoder picks for id -1841401781. Its body decode reads
 * nothing from the stream and returns this instance, and its body encode is empty.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

// constructor #923E704B
object PhoneCallDiscardReasonOtherCall : PhoneCallDiscardReason, TlMessageDecoder<PhoneCallDiscardReasonOtherCall> {
    override val constructor: Int get() = -1841401781
    /**
     * Only the Int constructor id is counted, which takes 4 bytes, because the body writes
     * nothing.
     */
    override val encodedSize: Int get() = 4

    // No fields to decode

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PhoneCallDiscardReasonOtherCall = PhoneCallDiscardReasonOtherCall

    override fun encodeBody(stream: AbstractSerializedData) {
      // No fields to encode
    }

    override fun toString(): String = "PhoneCallDiscardReasonOtherCall"
}
