/*
 * Decodes a phone call discard reason from its constructor id: the companion maps each of six
 * known ids to one variant's unsafeDecodeBody, which reads nothing and returns that variant's
 * singleton object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface PhoneCallDiscardReason : TlType, TlMessage {
    // Picks the variant by its constructor id
    companion object : TlDecoder<PhoneCallDiscardReason> {
        /**
         * The UInt id is converted to a signed Int so it can match the negative literals; for
         * example, an id whose toInt() is -84416311 yields PhoneCallDiscardReasonBusy, and any id
         * not listed throws UnknownConstructor with an empty int array.
         */
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): PhoneCallDiscardReason = when (constructor.toInt()) {
            -2048646399 -> PhoneCallDiscardReasonMissed.unsafeDecodeBody(stream)
            -1841401781 -> PhoneCallDiscardReasonOtherCall.unsafeDecodeBody(stream)
            -1522581946 -> PhoneCallDiscardReasonNoPermissions.unsafeDecodeBody(stream)
            -527056480 -> PhoneCallDiscardReasonDisconnect.unsafeDecodeBody(stream)
            -84416311 -> PhoneCallDiscardReasonBusy.unsafeDecodeBody(stream)
            1471006352 -> PhoneCallDiscardReasonHangup.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor, intArrayOf())
        }
    }
}
