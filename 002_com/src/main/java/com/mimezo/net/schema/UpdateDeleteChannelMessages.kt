/*
 * Models an update that lists deleted message ids in one channel, together with the pts and
 * ptsCount values. The body is written as the channel id, an Int vector of message ids, then pts
 * and ptsCount. The companion decoder reads the fields back in exactly that order, so the encoder
 * and the decoder must change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

@ExperimentalUnsignedTypes
data class UpdateDeleteChannelMessages(
    val channelId: Long,
    val messages: ArrayList<Int>,
    val pts: Int,
    val ptsCount: Int
) : Update {

    override fun encodeBody(stream: AbstractSerializedData) {
        // The channel id comes first as 8 bytes, and the decoder relies on reading it before the
        // vector header.
        stream.writeInt64(channelId)
        // Vector header: vector constructor and element count
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(messages.size)
        for (message in messages) {
            stream.writeInt32(message)
        }
        // The pts and ptsCount values follow the vector, so their position depends on the message
        // count.
        stream.writeInt32(pts)
        stream.writeInt32(ptsCount)
    }

    /**
     * The 20 bytes are the constructor (4), channelId (8), pts (4) and ptsCount (4); the 8 bytes
     * are the vector header. For example, 3 ids give 20 + 8 + 12 = 40 bytes.
     */
    override val encodedSize: Int get() = 20 + (8 + messages.size * 4)

    override val constructor: Int = UpdateDeleteChannelMessages

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UpdateDeleteChannelMessages

        if (channelId != other.channelId) return false
        if (messages != other.messages) return false
        if (pts != other.pts) return false
        if (ptsCount != other.ptsCount) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in declaration order with the factor 31, matching the fields that
        // equals compares.
        var result = channelId.hashCode()
        result = 31 * result + messages.hashCode()
        result = 31 * result + pts
        result = 31 * result + ptsCount
        return result
    }

    companion object : TlMessageDecoder<UpdateDeleteChannelMessages> {
        const val UpdateDeleteChannelMessages: Int = 0xc32d5b12.toInt()

        override val constructor: Int
            get() = UpdateDeleteChannelMessages

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateDeleteChannelMessages {
            val channelId = stream.readInt64(true)
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 0x1cb5c415) {
                // A wrong vector header throws UnknownConstructor with an empty list of expected
                // values.
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
            }
            // A zero or negative count gives an empty list, and pts and ptsCount are then read
            // right after the count.
            val count = stream.readInt32(true)
            val messages = ArrayList<Int>()
            for (i in 0 until count) {
                messages.add(stream.readInt32(true))
            }
            val pts = stream.readInt32(true)
            val ptsCount = stream.readInt32(true)

            return UpdateDeleteChannelMessages(
                channelId, messages, pts, ptsCount
            )
        }
    }
}
