/*
 * Holds a partial batch of updates plus a pts counter; it shares the vector layout of
 * DifferenceItem but ends with a plain Int instead of an account state, and the encoder, size
 * getter and decoder must keep that order.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Update
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

/**
 * There are too many events pending to be pushed to the client.
 *
 * @property updates The received events.
 * @property pts Current wallet state
 */
data class DifferenceSlice(
    private var updates: ArrayList<Update>,
    private var pts: Int
) : Difference {
    override val constructor: Int
        get() = 0xf5d59a88.toInt()

    override fun encodeBody(stream: AbstractSerializedData) {
        // Vector constructor, element count, then the elements
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(updates.size)
        for (update in updates) {
            update.encodeFull(stream)
        }
        stream.writeInt32(pts)
    }

    override val encodedSize: Int
        get() {
            // Vector constructor and element count
            var size = 2 * Int.SIZE_BYTES
            // With no updates the size is 8 + 8 = 16 bytes; each update adds its own encodedSize.
            for (update in updates) {
                size += update.encodedSize
            }
            // Constructor and pts
            return size + 2 * Int.SIZE_BYTES
        }

    companion object : TlMessageDecoder<DifferenceSlice> {
        override val constructor: Int
            get() = 0xf5d59a88.toInt()

        @Throws(IOException::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): DifferenceSlice {
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 0x1cb5c415) {
                // Only the standard vector id is accepted; anything else throws before the count
                // is read.
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
            }
            val count = stream.readInt32(true)
            // A negative count throws IOException, while zero leaves the list empty and goes
            // straight to pts.
            if (count < 0) {
                throw IOException("Invalid vector size: $count")
            }
            val updates = ArrayList<Update>()
            repeat(count) {
                updates.add(Update.unsafeDecodeFull(stream))
            }
            // pts is read last, after every update, mirroring encodeBody.
            return DifferenceSlice(
                updates = updates,
                pts = stream.readInt32(true)
            )
        }
    }
}
