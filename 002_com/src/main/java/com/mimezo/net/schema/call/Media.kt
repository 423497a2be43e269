/*
 * Carries a signaling message made of a video flag and a call id. The flag is sent as bit 0 of a
 * 32-bit flags word written before the call id, and the companion decoder reads them back in that
 * order. The no-argument constructor yields video=false and an empty callId.
 */
package com.mimezo.net.schema.call

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class Media(
    var video: Boolean,
    var callId: String,
) : SignalingMessage {

    constructor() : this(false, "")

    override val encodedSize: Int get() {
        // The second 4 is the flags word, which is written even when video is false.
        var size = 4 + 4
        callId.let {
            var stringSize = TlString.encodedSize(it)
            // length prefix and padding
            stringSize += if (stringSize < 254) 1 else 4
            val remainder = stringSize and 3
            if (remainder != 0) {
                stringSize += 4 - remainder
            }
            size += stringSize
        }
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Only bit 0 is ever set: video=true writes flags as 1, and otherwise 0 is written.
        var flags = 0
        if (video) {
            flags = flags or 0x1  // bit 0: video
        }
        stream.writeInt32(flags)
        stream.writeString(callId)
    }

    override val constructor: Int get() {
        return CONSTRUCTOR
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Media) return false
        if (video != other.video) return false
        if (callId != other.callId) return false
        return true
    }

    override fun hashCode(): Int {
        return video.hashCode() * 31 + callId.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder(1024)
        sb.append("Media(")
        sb.append("video=").append(video)
        sb.append(", ").append("callId=").append(callId)
        sb.append(")")
        return sb.toString()
    }

    companion object : TlMessageDecoder<Media> {
        override val constructor: Int get() {
            return CONSTRUCTOR
        }

        override fun unsafeDecodeBody(stream: AbstractSerializedData): Media {
            // Bits other than bit 0 in the flags word are read and dropped. A word of 3 therefore
            // decodes as video=true and re-encodes as 1.
            return Media(
                video = (stream.readInt32(true) and 0x1) != 0,  // bit 0: video
                callId = stream.readString(true)!!,
            )
        }

        public const val CONSTRUCTOR: Int = 962164810
    }
}
