/*
 * Holds one SDP offer or answer for a call participant: the call id, participant id, SDP text and
 * its SdpType. encodeBody writes the two strings and the Int32, then lets the type write itself in
 * full, tag included. The companion decoder mirrors that order and hands the last part to
 * SdpType's decoder, which rejects unknown tags with UnknownConstructor.
 */
package com.mimezo.net.schema.call

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

/** An SDP message, part of the offer-answer process to negotiate and set up a call. */
public class SdpMessage(
    val callId: String,
    private val participantId: Int,
    private val sdp: String,
    private val type: SdpType
) : SignalingMessage {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(callId)
        stream.writeInt32(participantId)
        stream.writeString(sdp)
        type.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdpMessage) return false
        if (callId != other.callId) return false
        if (participantId != other.participantId) return false
        if (sdp != other.sdp) return false
        if (type != other.type) return false
        return true
    }

    override val constructor: Int = SdpMessage.constructor

    override val encodedSize: Int
        get() {
            // Pads each encoded string, with its 1- or 4-byte length prefix, to a four-byte
            // boundary; for example, 10 becomes 11 then 12, while 253 becomes 254 then 256.
            fun stringSize(value: String): Int {
                var size = TlString.encodedSize(value)
                // Length prefix: one byte for short strings, four bytes otherwise
                size += if (size < 254) 1 else 4
                val remainder = size and 3
                return if (remainder != 0) size + 4 - remainder else size
            }
            // The 8 between the strings accounts for the participant Int32 plus four bytes; the
            // type's own encodedSize adds its part.
            return stringSize(callId) + 8 + stringSize(sdp) + type.encodedSize
        }

    override fun hashCode(): Int {
        var result = callId.hashCode()
        result = 31 * result + participantId
        result = 31 * result + sdp.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "SdpMessage(callId=$callId, participantId=$participantId, sdp=$sdp, type=$type)"
    }

    public companion object : TlMessageDecoder<SdpMessage> {
        override val constructor: Int = -503084911

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SdpMessage {
            val callId = stream.readString(true)
            val participantId = stream.readInt32(true)
            val sdp = stream.readString(true)
            val type = SdpType.unsafeDecodeFull(stream)
            return SdpMessage(callId!!, participantId, sdp!!, type)
        }
    }
}
