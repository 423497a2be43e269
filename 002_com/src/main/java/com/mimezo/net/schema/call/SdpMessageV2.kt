/*
 * A mutable SDP message variant that adds a video switch, packed as bit 0 of a leading flags Int32
 * before the same call id, participant id, SDP text and SdpType as SdpMessage. The decoder reads
 * the flags first and derives video from bit 0, ignoring other bits. The no-argument constructor
 * leaves type as SdpTypeNull, which throws when encoded or sized, so type must be set before
 * encodeBody or encodedSize is used.
 */
package com.mimezo.net.schema.call

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

/** An SDP message, part of the offer-answer process to negotiate and set up a call. */
public class SdpMessageV2(
    public var video: Boolean,
    var callId: String,
    public var participantId: Int,
    public var sdp: String,
    public var type: SdpType
) : SignalingMessage {
    override fun encodeBody(stream: AbstractSerializedData) {
        var flags = 0

        // Only bit 0 is ever set; a false video writes flags as 0.
        if (video != false) flags = flags or (1 shl 0)

        stream.writeInt32(flags)

        stream.writeString(callId)
        stream.writeInt32(participantId)
        stream.writeString(sdp)
        type.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdpMessageV2) return false
        if (video != other.video) return false
        if (callId != other.callId) return false
        if (participantId != other.participantId) return false
        if (sdp != other.sdp) return false
        if (type != other.type) return false
        return true
    }

    override val constructor: Int = SdpMessageV2.constructor

    override val encodedSize: Int
        get() {
            fun stringSize(value: String): Int {
                var size = TlString.encodedSize(value)
                // Length prefix: one byte for short strings, four bytes otherwise
                size += if (size < 254) 1 else 4
                val remainder = size and 3
                return if (remainder != 0) size + 4 - remainder else size
            }

            // Starts at 4 for the flags word; for example, a callId size of 8 and an sdp size of
            // 12 give 4+8+8+12 plus the type's size.
            var size = 4

            size += stringSize(callId)
            size += 8
            size += stringSize(sdp)
            size += type.encodedSize

            return size
        }

    override fun hashCode(): Int {
        // All five fields feed the hash, so reassigning any var changes it, and an instance kept
        // in a hash-based set or as a map key would no longer be found.
        var result = video.hashCode()
        result = 31 * result + callId.hashCode()
        result = 31 * result + participantId
        result = 31 * result + sdp.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "SdpMessageV2(video=$video, callId=$callId, participantId=$participantId, sdp=$sdp, type=$type)"
    }

    public companion object : TlMessageDecoder<SdpMessageV2> {
        override val constructor: Int = 177209777

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SdpMessageV2 {
            val flags = stream.readInt32(true)

            val video = (flags and (1 shl 0)) != 0
            val callId = stream.readString(true)
            val participantId = stream.readInt32(true)
            val sdp = stream.readString(true)
            val type = SdpType.unsafeDecodeFull(stream)
            return SdpMessageV2(video, callId!!, participantId, sdp!!, type)
        }
    }

    public constructor() : this(
        video = false, callId = "", participantId = 0, sdp = "", type = SdpTypeNull
    )
}
