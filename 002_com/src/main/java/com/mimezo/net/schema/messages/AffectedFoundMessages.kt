/*
 * Represents a reply giving pts, a pts count, an offset and a list of int message ids, written as
 * three ints followed by a vector of ints. The vector is framed by a fixed int and an element
 * count. The decoder checks both before it reads any elements. The constructor id is written
 * separately on the instance and in the companion, so the two values must stay equal.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

import java.util.ArrayList

/**
 * ```tl
 * messages.affectedFoundMessages#ef8d3e6c
 *   pts:int
 *   pts_count:int
 *   offset:int
 *   messages:Vector<int> = messages.AffectedFoundMessages
 * ```
 */
data class AffectedFoundMessages(
    val pts: Int,
    val ptsCount: Int,
    val offset: Int,
    val messages: ArrayList<Int>
) : TlType, TlMessage {
    override val constructor: Int get() = -275956116

    override val encodedSize: Int
        get() {
            var sizeOfFlags = 0

            sizeOfFlags += 4

            sizeOfFlags += 4

            sizeOfFlags += 4

            // Vector constructor and count, then one int per element
            sizeOfFlags += 8 + 4 * messages.size

            return 4 + sizeOfFlags
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(pts)

        stream.writeInt32(ptsCount)

        stream.writeInt32(offset)

        // This int comes before the count and is the value unsafeDecodeBody requires before it
        // reads the elements.
        stream.writeInt32(481674261)
        stream.writeInt32(messages.size)
        for (message in messages) {
            stream.writeInt32(message)
        }
    }

    companion object : TlMessageDecoder<AffectedFoundMessages> {
        override val constructor: Int get() = -275956116

        override fun unsafeDecodeBody(stream: AbstractSerializedData): AffectedFoundMessages {
            // Deserialize fields
            val pts = stream.readInt32(true)

            val ptsCount = stream.readInt32(true)

            val offset = stream.readInt32(true)

            val messagesMask = stream.readInt32(true)
            if (messagesMask != 481674261) {
                throw UnknownConstructor(messagesMask.toUInt(), intArrayOf())
            }
            val messagesSize = stream.readInt32(true)
            // A negative count fails with IllegalArgumentException, and a count of 0 yields an
            // empty list.
            require(messagesSize >= 0) { "Invalid vector size: $messagesSize" }
            val messages = ArrayList<Int>()
            for (i in 0 until messagesSize) {
                messages.add(stream.readInt32(true))
            }

            return AffectedFoundMessages(
                pts = pts,
                ptsCount = ptsCount,
                offset = offset,
                messages = messages
            )
        }
    }
}
