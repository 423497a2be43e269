/*
 * Describes one timed segment of a group call stream as a file location, and converts it to and
 * from the wire form. encodeBody writes a flags word, then the nested call, the time, the scale
 * and the two optional video fields. unsafeDecodeBody reads them back in that same order, so both
 * sides must change together. The video fields travel as a pair under flag bit 0.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class InputGroupCallStream(
    var call: InputGroupCall,
    var timeMs: Long,
    var scale: Int,
    var videoChannel: Int? = null,
    var videoQuality: Int? = null,
) : InputFileLocation {
    override val constructor: Int get() {
        return 93890858
    }

    override val encodedSize: Int get() {
        // The starting 8 covers the 4-byte constructor and the 4-byte flags word.
        var size = 8
        // Both video fields must be set to count. With videoChannel = 1 and videoQuality null,
        // neither is sized or written, and decoding then yields both as null.
        val hasVideoChannel = videoChannel != null && videoQuality != null
        if (hasVideoChannel) size += 4
        if (hasVideoChannel) size += 4
        size += call?.encodedSize?:0
        size += 8
        size += 4
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        val hasVideoChannel = videoChannel != null && videoQuality != null
        val flags2 = 0 or (if (hasVideoChannel) 1 shl 0 else 0)
        stream.writeInt32(flags2)
        call.encodeFull(stream)
        stream.writeInt64(timeMs)
        stream.writeInt32(scale)
        if (hasVideoChannel) stream.writeInt32(videoChannel!!)
        if (hasVideoChannel) stream.writeInt32(videoQuality!!)
    }

    companion object : TlMessageDecoder<InputGroupCallStream> {
        override val constructor: Int get() {
            return 93890858
        }

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputGroupCallStream {
            val mFlags = stream.readInt32(true)
            val call = InputGroupCall.Companion.unsafeDecodeFull(stream)
            val timeMs = stream.readInt64(true)
            val scale = stream.readInt32(true)
            val videoChannel = if ((mFlags and (1 shl 0)) != 0) {
               stream.readInt32(true)
            } else null
            val videoQuality = if ((mFlags and (1 shl 0)) != 0) {
                stream.readInt32(true)
            } else null
            return InputGroupCallStream(call, timeMs, scale, videoChannel, videoQuality)
        }
    }
}
