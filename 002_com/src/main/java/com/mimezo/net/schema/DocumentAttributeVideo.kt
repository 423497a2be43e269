/*
 * Video attribute holding two boolean options packed into one flags word, followed by duration,
 * width and height as 32-bit ints. encodeBody writes the flags and then the three ints, and the
 * companion decoder reads them back in the same order, unpacking bit 0 as roundMessage and bit 1
 * as supportsStreaming. Every field is fixed width, so encodedSize does not depend on the values.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class DocumentAttributeVideo(

    var roundMessage: Boolean = false,

    var supportsStreaming: Boolean = false,

    var duration: Int = 0,

    var w: Int = 0,

    var h: Int = 0): DocumentAttribute {
    override fun encodeBody(stream: AbstractSerializedData) {
        run {
            var flags = 0
            // For example, roundMessage and supportsStreaming both true give flags 3, and
            // supportsStreaming alone gives 2.
            if (roundMessage) flags = flags or (1 shl 0)
            if (supportsStreaming) flags = flags or (1 shl 1)

            stream.writeInt32(flags)
        }

        stream.writeInt32(duration)
        stream.writeInt32(w)
        stream.writeInt32(h)

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentAttributeVideo) return false

        if (roundMessage != other.roundMessage) return false
        if (supportsStreaming != other.supportsStreaming) return false
        if (duration != other.duration) return false
        if (w != other.w) return false
        if (h != other.h) return false

        return true
    }

    override fun hashCode(): Int {
        // The booleans go through hashCode while the ints are folded in directly, each step using
        // the 31 multiplier.
        var result = roundMessage.hashCode()
        result = 31 * result + supportsStreaming.hashCode()
        result = 31 * result + duration
        result = 31 * result + w
        result = 31 * result + h
        return result
    }

    override fun toString(): String {
        return "DocumentAttributeVideo(" +
                "roundMessage=$roundMessage, " +
                "supportsStreaming=$supportsStreaming, " +
                "duration=$duration, " +
                "w=$w, " +
                "h=$h" +
                ")"
    }

    override val constructor get() = 250621158

    override val encodedSize: Int get() {
        var bodySize = 0

        bodySize += 4 // flags

        bodySize += 4 // duration: int
        bodySize += 4 // w: int
        bodySize += 4 // h: int

        // Four ints of body (16 bytes) plus 4 more make 20 in total, whatever the flag values,
        // because the booleans live inside the flags word.
        return bodySize + 4
    }

    companion object: TlMessageDecoder<DocumentAttributeVideo> {
        override val constructor get() = 250621158

        override fun unsafeDecodeBody(stream: AbstractSerializedData): DocumentAttributeVideo {
            @Suppress("UNUSED_VARIABLE")
            var flags = 0

            val roundMessage: Boolean
            val supportsStreaming: Boolean

            run {
                // Bits other than 0 and 1 are read but ignored, so they are lost if the object is
                // encoded again.
                flags = stream.readInt32(true)

                roundMessage = flags and (1 shl 0) != 0
                supportsStreaming = flags and (1 shl 1) != 0
            }

            val duration = stream.readInt32(true) // duration: int
            val w = stream.readInt32(true) // w: int
            val h = stream.readInt32(true) // h: int

            return DocumentAttributeVideo(
                roundMessage,
                supportsStreaming,
                duration,
                w,
                h
            )
        }
    }
}
