/*
 * Carries a call update made of a call id, an optional event and an optional signaling message.
 * encodeBody first writes a flags int whose bits tell the decoder which optional parts follow,
 * then the id, then whichever parts are present. The companion decoder reads them back in exactly
 * that order, so adding or reordering a field means changing the encoder, the decoder and the size
 * calculation together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.call.Event
import com.mimezo.net.schema.call.SignalingMessage
import com.mimezo.tgnet.AbstractSerializedData

class UpdateCall(
    val callId: String,
    val event: Event?,
    val signalingMessage: SignalingMessage?
): Update {
    override val encodedSize: Int
        get() {
            // string size: length prefix (1 or 4 bytes) plus alignment
            var callIdSize = TlString.encodedSize(callId)
            callIdSize += if (callIdSize < 254) 1 else 4
            val remainder = callIdSize and 3
            val padding = if (remainder != 0) 4 - remainder else 0
            // The 8 covers the flags int plus 4 bytes outside the body, and absent parts add 0.
            // Example: if TlString.encodedSize returns 4, callIdSize becomes 5 and the padding is
            // 3, so with no event or message the total is 8 + 5 + 3 = 16.
            return 8 + (event?.encodedSize ?: 0) + (signalingMessage?.encodedSize ?: 0) + callIdSize + padding
        }

    override val constructor: Int
        get() = 1554809459

    override fun encodeBody(stream: AbstractSerializedData) {
        // bit 1: event present, bit 2: signaling message present
        var flags = 0
        if (event != null) flags = flags or 1
        if (signalingMessage != null) flags = flags or 2
        stream.writeInt32(flags)
        stream.writeString(callId)
        event?.encodeFull(stream)
        signalingMessage?.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateCall) return false

        if (callId != other.callId) return false
        if (event != other.event) return false
        if (signalingMessage != other.signalingMessage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = callId.hashCode()
        result = 31 * result + (event?.hashCode() ?: 0)
        result = 31 * result + (signalingMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UpdateCall(callId=$callId, event=$event, signalingMessage=$signalingMessage)"
    }
    
    
    companion object: TlMessageDecoder<UpdateCall> {
        override val constructor: Int
            get() = 1554809459

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateCall {
            val flags = stream.readInt32(true)
            // A part is read only when its flag bit is set. A cleared bit gives null without
            // reading the stream, and a set bit whose decode yields null throws through `!!`.
            val hasEvent = (flags and 1) != 0
            val hasSignalingMessage = (flags and 2) != 0
            
            val callId: String?
            callId = stream.readString(true)

            val event: Event?
            event = if (hasEvent) Event.unsafeDecodeFull(stream)!! else null
            
            
            val signalingMessage: SignalingMessage?
            signalingMessage = if (hasSignalingMessage) SignalingMessage.unsafeDecodeFull(stream)!! else null
            
            return UpdateCall(callId!!, event, signalingMessage)
        }
    }
}
