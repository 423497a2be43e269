/*
 * Represents an update carrying a message together with two 32-bit counters, pts and ptsCount. The
 * message is written whole first and then the two ints, and the companion decoder reads them in
 * that exact sequence.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateEditChannelMessage(
    var message: Message,
    var pts: Int,
    var ptsCount: Int
) : Update {

    override val constructor: Int
        get() = 0x1b3f4df7.toInt()

    /**
     * The fixed fields add 12 bytes to the message's own size, so a 40-byte message gives a total
     * of 52.
     */
    override val encodedSize: Int
        get() = 4 + // constructor
                message.encodedSize +
                4 + // pts
                4 // pts_count

    override fun encodeBody(stream: AbstractSerializedData) {
        message.encodeFull(stream)

        stream.writeInt32(pts)

        stream.writeInt32(ptsCount)
    }

    companion object : TlMessageDecoder<UpdateEditChannelMessage> {
        override val constructor: Int
            get() = 0x1b3f4df7.toInt()

        /**
         * Reordering these reads relative to encodeBody would shift every later field.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateEditChannelMessage {
            val message = Message.unsafeDecodeFull(stream)

            val pts = stream.readInt32(true)

            val ptsCount = stream.readInt32(true)

            return UpdateEditChannelMessage(message, pts, ptsCount)
        }
    }
}
