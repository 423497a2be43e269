/*
 * Serializes a new message update as the full nested message followed by 32-bit pts and ptsCount.
 * Decoding reads them in the same order through Message.unsafeDecodeFull.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateNewMessage(
    val message: Message,
    val pts: Int,
    val ptsCount: Int,
) : Update {
    /**
     * Must match the companion's constructor value so that a decoded update re-encodes with the
     * same id.
     */
    override val constructor: Int
        get() = 522914557

    override val encodedSize: Int
        get() = run {
            val message = message?.encodedSize ?: 0

            // The 4 covers this update's constructor and the 8 covers the two trailing ints.
            4 +
            message +
            8
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        message.encodeFull(stream)
        stream.writeInt32(pts)
        stream.writeInt32(ptsCount)
    }

    companion object : TlMessageDecoder<UpdateNewMessage> {
        override val constructor: Int = 522914557

        /**
         * The order of the reads mirrors encodeBody, so the message comes before pts and ptsCount.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateNewMessage {
            return UpdateNewMessage(
                message = Message.unsafeDecodeFull(stream),
                pts = stream.readInt32(true),
                ptsCount = stream.readInt32(true),
            )
        }
    }
}
