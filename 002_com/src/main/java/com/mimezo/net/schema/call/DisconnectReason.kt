/*
 * Decodes a disconnect reason by matching the constructor id already read from the stream against
 * the ids the three singleton objects declare, then letting the matched object read its body; any
 * other id, including 0, throws UnknownConstructor.
 */
package com.mimezo.net.schema.call

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * ---- constructors ----
 * Subclass of [disconnectReasonMissed].
 * Subclass of [disconnectReasonHangUp].
 * Subclass of [disconnectReasonBusy].
 */
sealed interface DisconnectReason : TlType, TlMessage {
    companion object : TlDecoder<DisconnectReason> {
        @Suppress("LocalVariableName")
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): DisconnectReason {
            // The unsigned id is reinterpreted as a signed Int so it can be compared with the
            // signed constants the objects declare.
            return when (constructor.toInt()) {
                -670097774 -> DisconnectReasonHangUp.unsafeDecodeBody(stream)
                1421882902 -> DisconnectReasonBusy.unsafeDecodeBody(stream)
                331006469 -> DisconnectReasonMissed.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
        }
    }
}
