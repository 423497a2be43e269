/*
 * Holds a message with its pts and ptsCount counters and serializes them. encodeBody writes the
 * full message, then pts, then ptsCount, and unsafeDecodeBody rebuilds the object by reading in
 * the same order. The layout matches UpdateEditChannelMessage and differs only in the constructor
 * value.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateEditMessage(
    var message: Message,
    var pts: Int,
    var ptsCount: Int
) : Update {

    override val constructor: Int
        get() = 0xe40370a3.toInt()

    override val encodedSize: Int
        get() = 4 + // constructor
                message.encodedSize +
                4 + // pts
                4 // pts_count

    /**
     * Writes only the body; the 4-byte constructor counted in encodedSize is not written here.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        message.encodeFull(stream)

        stream.writeInt32(pts)

        stream.writeInt32(ptsCount)
    }

    companion object : TlMessageDecoder<UpdateEditMessage> {
        override val constructor: Int
            get() = 0xe40370a3.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateEditMessage {
            val message = Message.unsafeDecodeFull(stream)

            val pts = stream.readInt32(true)

            val ptsCount = stream.readInt32(true)

            return UpdateEditMessage(message, pts, ptsCount)
        }
    }
}
