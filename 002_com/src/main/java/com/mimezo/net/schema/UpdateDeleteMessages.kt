/*
 * Models an update that lists deleted message ids along with the pts and ptsCount values, with no
 * channel id. The body is an Int vector of ids followed by pts and then ptsCount, and the
 * companion decoder reads them in that same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

@ExperimentalUnsignedTypes
data class UpdateDeleteMessages(
    val messages: ArrayList<Int>,
    val pts: Int,
    val ptsCount: Int
) : Update {

    override fun encodeBody(stream: AbstractSerializedData) {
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
     * The 12 bytes are the constructor, pts and ptsCount at 4 each, and the 8 bytes are the vector
     * header. For example, 2 ids give 12 + 8 + 8 = 28 bytes.
     */
    override val encodedSize: Int get() = 12 + (8 + messages.size * 4)

    override val constructor: Int = UpdateDeleteMessages

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UpdateDeleteMessages

        if (messages != other.messages) return false
        if (pts != other.pts) return false
        if (ptsCount != other.ptsCount) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in declaration order with the factor 31, in step with the fields
        // that equals compares.
        var result = messages.hashCode()
        result = 31 * result + pts
        result = 31 * result + ptsCount
        return result
    }

    companion object : TlMessageDecoder<UpdateDeleteMessages> {
        const val UpdateDeleteMessages: Int = 0xa20db0e5.toInt()

        override val constructor: Int
            get() = UpdateDeleteMessages

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateDeleteMessages {
            val vectorConstructor = stream.readInt32(true)
            // A wrong vector header throws UnknownConstructor with an empty list of expected
            // values.
            if (vectorConstructor != 0x1cb5c415) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
            }
            // A zero or negative count leaves the list empty, and pts is then read right after the
            // count.
            val count = stream.readInt32(true)
            val messages = ArrayList<Int>()
            for (i in 0 until count) {
                messages.add(stream.readInt32(true))
            }
            val pts = stream.readInt32(true)
            val ptsCount = stream.readInt32(true)

            return UpdateDeleteMessages(
                messages, pts, ptsCount
            )
        }
    }
}
