/*
 * Serializes and parses one analytics event request whose reply is read as a Bool. encodeBody
 * writes flags, randomId, event and date, then the parameters with their own constructor.
 * unsafeDecodeBody reads the same fields back in that order and takes volatile from bit 0 of
 * flags. encodedSize must stay equal to what encodeBody writes.
 */
package com.mimezo.net.schema.analytics

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.DataJSON
import com.mimezo.tgnet.AbstractSerializedData

data class Track(
    var randomId: Long,
    var event: String,
    var date: Int,
    var parameters: DataJSON,
    var volatile: Boolean,
) : TlFunctionSingleton {
    constructor() : this(0L, "", 0, DataJSON(), false)

    override val encodedSize: Int
        get() {
            // Length prefix and alignment of the event string, then constructor, flags, randomId and date
            var eventSize = TlString.encodedSize(event)
            // Strings shorter than 254 bytes take a one-byte length prefix, and longer ones take
            // four bytes.
            eventSize += if (eventSize < 254) 1 else 4
            val padding = eventSize and 3
            // Pads to a multiple of 4, then adds 20 for constructor, flags, randomId and date. For
            // example, a 5-byte count becomes 6 with its prefix and is padded by 2 to 8, giving 28
            // plus the parameters.
            return eventSize + (if (padding == 0) 0 else 4 - padding) + 20 + parameters.encodedSize
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        val flags = if (volatile) 1 else 0

        stream.writeInt32(flags)
        stream.writeInt64(randomId)
        stream.writeString(event)
        stream.writeInt32(date)
        parameters.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData) = Bool.unsafeDecodeFull(stream)

    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<Track> {
        override val constructor = 0x9dfaf8eb.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): Track {
            // Flags come before randomId on the wire, so they are read first but turned into
            // volatile last.
            val flags = stream.readInt32(true)
            return Track(
                randomId = stream.readInt64(true),
                event = stream.readString(true)!!,
                date = stream.readInt32(true),
                parameters = DataJSON.unsafeDecodeFull(stream),
                volatile = (flags and 1) != 0,
            )
        }
    }
}
