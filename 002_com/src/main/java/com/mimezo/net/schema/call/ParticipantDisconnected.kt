/*
 * Carries the call id and numeric participant id of someone who left a call, writing them as a
 * string followed by an Int32 and reading them back in that same order through the companion
 * decoder. The instance reports the companion's constructor id as its own, so encoding and
 * decoding agree on the tag.
 */
package com.mimezo.net.schema.call

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

/** A participant has disconnected from a call. */
public class ParticipantDisconnected(private val callId: String, private val participantId: Int) : Event {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(callId)
        stream.writeInt32(participantId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParticipantDisconnected) return false
        if (callId != other.callId) return false
        if (participantId != other.participantId) return false
        return true
    }

    override val constructor: Int get() = ParticipantDisconnected.constructor

    override val encodedSize: Int
        get() {
            // Worked example: if TlString.encodedSize gives 5, the one-byte prefix makes 6,
            // padding to a multiple of four makes 8, and adding the fixed 8 gives 16.
            var size = TlString.encodedSize(callId)
            // Length prefix: one byte for short strings, four bytes otherwise
            size += if (size < 254) 1 else 4
            val remainder = size and 3
            if (remainder != 0) size += 4 - remainder
            return size + 8
        }

    override fun hashCode(): Int {
        var result = callId.hashCode()
        result = 31 * result + participantId
        return result
    }

    override fun toString(): String {
        return "ParticipantDisconnected(callId=$callId, participantId=$participantId)"
    }

    public companion object : TlMessageDecoder<ParticipantDisconnected> {
        override val constructor: Int = -315664869

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ParticipantDisconnected {
            val callId = stream.readString(true)
            val participantId = stream.readInt32(true)
            return ParticipantDisconnected(callId!!, participantId)
        }
    }
}
