/*
 * Carries an ordered list of int32 values as a single vector. encodeBody writes the vector
 * constructor, the count and each item in turn. The companion decoder reads them back into a fresh
 * list in the same order. It throws UnknownConstructor on any other header value and IOException
 * on a negative count. Unlike the other update types here, it has no no-argument constructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

data class UpdateDialogFilterOrder(
    var order: ArrayList<Int>,
) : Update {

    override fun encodeBody(stream: AbstractSerializedData) {
        // vector of int32: constructor, count, items
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(order.size)
        for (item in order) {
            stream.writeInt32(item)
        }
    }

    override val constructor: Int get() = 0xa5d72105.toInt()

    override val encodedSize: Int get() {
        var result = 0
        result += 4
        // For two items this is 4 + 8 + 2 * 4 = 20 bytes.
        result += 8 + 4 * order.size
        return result
    }

    companion object : TlMessageDecoder<UpdateDialogFilterOrder> {
        override val constructor: Int get() = 0xa5d72105.toInt()

        @Throws(UnknownConstructor::class, IOException::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateDialogFilterOrder {
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 0x1cb5c415) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
            }
            val count = stream.readInt32(true)
            // A count of zero yields an empty list; only negative counts fail.
            if (count < 0) {
                throw IOException("Invalid vector size: $count")
            }
            val order = ArrayList<Int>()
            for (i in 0 until count) {
                order.add(stream.readInt32(true))
            }
            return UpdateDialogFilterOrder(
                order = order
            )
        }
    }

}
