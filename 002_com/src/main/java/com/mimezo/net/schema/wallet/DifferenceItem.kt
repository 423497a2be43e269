/*
 * Holds a batch of updates plus the resulting account state; encodeBody, encodedSize and the
 * companion decoder all walk the same layout, a vector of updates and then the account state, so a
 * change to one must be mirrored in the others.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Update
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

/**
 * Incremental wallet update notifications
 *
 * @property updates List of updates
 * @property currentAccountState Latest wallet state
 */
data class DifferenceItem(
    private var updates: ArrayList<Update>,
    private var currentAccountState: AccountState
) : Difference {
    override val constructor: Int
        get() = 0xfc4486dd.toInt()

    override fun encodeBody(stream: AbstractSerializedData) {
        // Vector constructor, element count, then the elements
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(updates.size)
        for (update in updates) {
            update.encodeFull(stream)
        }

        currentAccountState.encodeFull(stream)
    }

    override val encodedSize: Int
        get() {
            // Starts with four bytes for this object's own constructor id, which encodeBody does
            // not write; for two 12-byte updates and a 20-byte state the total is 4 + 8 + 24 + 20
            // = 56.
            var size = Int.SIZE_BYTES
            // Vector constructor and element count
            size += 2 * Int.SIZE_BYTES
            for (update in updates) {
                size += update.encodedSize
            }
            size += currentAccountState.encodedSize
            return size
        }

    companion object : TlMessageDecoder<DifferenceItem> {
        override val constructor: Int
            get() = 0xfc4486dd.toInt()

        @Throws(IOException::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): DifferenceItem {
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 0x1cb5c415) {
                // A wrong vector id is reported together with the one id that is accepted.
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
            }
            val count = stream.readInt32(true)
            // A negative count is rejected before looping; zero yields an empty update list.
            if (count < 0) {
                throw IOException("Invalid vector size: $count")
            }
            val updates = ArrayList<Update>()
            repeat(count) {
                updates.add(Update.unsafeDecodeFull(stream))
            }
            // The account state is read only after every update, matching the write order.
            return DifferenceItem(
                updates = updates,
                currentAccountState = AccountState.unsafeDecodeFull(stream)
            )
        }
    }
}
