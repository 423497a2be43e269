/*
 * Singleton variant without fields that the decoder selects for id -1522581946; decoding consumes
 * no stream bytes and hands back this object, and encoding writes no body.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

// constructor #A53F3E46
object PhoneCallDiscardReasonNoPermissions : PhoneCallDiscardReason, TlMessageDecoder<PhoneCallDiscardReasonNoPermissions> {
    override val constructor: Int get() = -1522581946
    /**
     * Four bytes: the Int constructor id and nothing more, since the body is empty.
     */
    override val encodedSize: Int get() = 4

    // No fields to decode

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PhoneCallDiscardReasonNoPermissions = PhoneCallDiscardReasonNoPermissions

    override fun encodeBody(stream: AbstractSerializedData) {
      // No fields to encode
    }

    override fun toString(): String = "PhoneCallDiscardReasonNoPermissions"
}
