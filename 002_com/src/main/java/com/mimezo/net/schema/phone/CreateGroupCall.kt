/*
 * Encodes and decodes a request to create a group call, and reads the reply as Updates. A flags
 * word records which optional fields follow. Because of that, encodeBody and unsafeDecodeBody must
 * both handle flags, peer and randomId first, then title and scheduleDate only when their bits are
 * set, in that same order.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

data class CreateGroupCall(
    var rtmpStream: Boolean,
    var peer: InputPeer,
    var randomId: Int,
    var title: String?,
    var scheduleDate: Int?,
    var ringing: Boolean
) : TlFunctionSingleton {
    override val constructor: Int get() = Companion.constructor

    override val encodedSize: Int
        get() {
            var size = 0
            // TL string: length prefix, bytes, padding to a multiple of 4
            size += title?.let {
                // Worked example: if encodedSize gives 5, the 1-byte prefix makes 6, and 6 and 3
                // is 2, so 2 padding bytes bring the total to 8. From 254 upward the prefix takes
                // 4 bytes instead of 1.
                var length = TlString.encodedSize(it)
                length += if (length < 254) 1 else 4
                val padding = length and 3
                length + if (padding == 0) 0 else 4 - padding
            } ?: 0
            // The flags word plus randomId.
            size += 8
            size += if (scheduleDate == null) 0 else 4
            size += peer.let { it?.encodedSize ?: 0 }
            // Counts 4 bytes beyond the fields that encodeBody writes.
            size += 4
            return size
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Bit 0 marks title, bit 1 scheduleDate, bit 2 rtmpStream and bit 31 ringing. A null
        // optional field leaves its bit clear, so the decoder does not read it.
        val flags = (if (rtmpStream) 4 else 0) or
            (if (title == null) 0 else 1) or
            (if (scheduleDate == null) 0 else 2) or
            (if (ringing) -0x80000000 else 0)

        stream.writeInt32(flags)
        peer.encodeFull(stream)
        stream.writeInt32(randomId)

        title?.let {
            stream.writeString(it)
        }

        scheduleDate?.let {
            stream.writeInt32(it)
        }
    }

    override fun decodeResponse(stream: AbstractSerializedData): Updates =
        Updates.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<CreateGroupCall> {
        override val constructor: Int get() = 1221445336

        override fun unsafeDecodeBody(stream: AbstractSerializedData): CreateGroupCall {
            val flags = stream.readInt32(true)
            val rtmpStream = flags and 4 != 0
            val hasTitle = flags and 1 != 0
            val hasScheduleDate = flags and 2 != 0
            // -0x80000000 tests bit 31, which is the sign bit of the Int.
            val ringing = flags and -0x80000000 != 0
            val peer = InputPeer.unsafeDecodeFull(stream)
            val randomId = stream.readInt32(true)
            val title = if (hasTitle) stream.readString(true) else null
            val scheduleDate = if (hasScheduleDate) stream.readInt32(true) else null
            return CreateGroupCall(rtmpStream, peer, randomId, title, scheduleDate, ringing)
        }
    }
}
