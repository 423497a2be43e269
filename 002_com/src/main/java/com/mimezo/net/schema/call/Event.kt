/*
 * Decodes a call event by dispatching the already-read constructor id to one of four event
 * decoders, each of which reads only its own body; unmatched ids throw UnknownConstructor.
 */
package com.mimezo.net.schema.call

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * ---- constructors ----
 * Subclass of [participantDisconnected].
 * Subclass of [discardParticipant].
 * Subclass of [invitation].
 * Subclass of [participantJoined].
 */
sealed interface Event : TlType, TlMessage {
    companion object : TlDecoder<Event> {
        @Suppress("LocalVariableName")
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): Event {
            // The match is on the signed value, so ids above Int.MAX_VALUE as a UInt appear here
            // as negative constants.
            return when (constructor.toInt()) {
                -662562861 -> DiscardParticipant.unsafeDecodeBody(stream)
                -315664869 -> ParticipantDisconnected.unsafeDecodeBody(stream)
                323896101 -> Invitation.unsafeDecodeBody(stream)
                1345967188 -> ParticipantJoined.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
        }
    }
}
