/*
 * Encodes and decodes a request to end a phone call, and reads the reply as Updates. The body
 * holds a word with the video flag in bit 0, the call reference, the duration, a discard reason
 * object and a 64-bit connection id. unsafeDecodeBody reads these back in exactly that order.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPhoneCall
import com.mimezo.net.schema.PhoneCallDiscardReason
import com.mimezo.net.schema.PhoneCallDiscardReasonNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

data class DiscardCall(
    var video: Boolean,
    var peer: InputPhoneCall,
    var duration: Int,
    var reason: PhoneCallDiscardReason,
    var connectionId: Long
) : TlFunctionSingleton {
    /**
     * The no-argument form sets every field to a default: no video, an empty InputPhoneCall, zero
     * duration, the PhoneCallDiscardReasonNull reason and connection id 0.
     */
    constructor() : this(
        video = false,
        peer = InputPhoneCall(),
        duration = 0,
        reason = PhoneCallDiscardReasonNull,
        connectionId = 0L
    )

    override val constructor: Int get() = Companion.constructor

    override val encodedSize: Int
        get() {
            var size = 0
            size += peer.let { it?.encodedSize ?: 0 }
            // These three 4s cover the video word, the duration, and one word beyond what
            // encodeBody writes; the 8 below covers connectionId.
            size += 4
            size += 4
            size += 4
            size += reason.let { it?.encodedSize ?: 0 }
            size += 8
            return size
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(if (video) 1 else 0)
        peer.encodeFull(stream)
        stream.writeInt32(duration)
        reason.encodeFull(stream)
        stream.writeInt64(connectionId)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Updates =
        Updates.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<DiscardCall> {
        override val constructor: Int get() = -1295269440

        override fun unsafeDecodeBody(stream: AbstractSerializedData): DiscardCall {
            // Only bit 0 of the word is kept, and any other bits are ignored.
            val video = stream.readInt32(true) and 1 != 0
            val peer = InputPhoneCall.unsafeDecodeFull(stream)
            val duration = stream.readInt32(true)
            val reason = PhoneCallDiscardReason.unsafeDecodeFull(stream)
            val connectionId = stream.readInt64(true)
            return DiscardCall(video, peer, duration, reason, connectionId)
        }
    }
}
