/*
 * Describes a participant joining a call as a call id, participant id and an opaque flags word,
 * encoded in that order as a string and two Int32 values. The companion decoder must read the
 * fields in exactly the encodeBody order, since the stream carries no field names.
 */
package com.mimezo.net.schema.call

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

/** A participant has joined a call. */
public class ParticipantJoined(
    public val callId: String,
    public val participantId: Int,
    private val flags: Int
) : Event {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(callId)
        stream.writeInt32(participantId)
        stream.writeInt32(flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParticipantJoined) return false
        if (callId != other.callId) return false
        if (participantId != other.participantId) return false
        if (flags != other.flags) return false
        return true
    }

    override val constructor: Int = ParticipantJoined.constructor

    override val encodedSize: Int
        get() {
            // The fixed 12 bytes added at the end is four more than the two Int32 fields. Example:
            // a 300-byte string skips the short prefix and takes 4 to reach 304, which is already
            // aligned, for a total of 316.
            var size = TlString.encodedSize(callId)
            // Length prefix: one byte for short strings, four bytes otherwise
            size += if (size < 254) 1 else 4
            val remainder = size and 3
            if (remainder != 0) size += 4 - remainder
            return size + 12
        }

    override fun hashCode(): Int {
        var result = callId.hashCode()
        result = 31 * result + participantId
        result = 31 * result + flags
        return result
    }

    override fun toString(): String {
        return "ParticipantJoined(callId=$callId, participantId=$participantId, flags=$flags)"
    }

    public companion object : TlMessageDecoder<ParticipantJoined> {
        override val constructor: Int = 1345967188

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ParticipantJoined {
            val callId = stream.readString(true)
            val participantId = stream.readInt32(true)
            val flags = stream.readInt32(true)
            // The !! turns a null call id from the stream into a NullPointerException instead of a
            // half-built event.
            return ParticipantJoined(callId!!, participantId, flags)
        }
    }
}
