/*
 * Serializes and parses a call whose body is a list of integers in vector form: a fixed vector
 * constructor, the element count, then each value as a 32-bit word; unsafeDecodeBody checks that
 * constructor and the count before reading values, and the reply parses as Bool.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateDialogFiltersOrder(var order: ArrayList<Int> = ArrayList()) : TlFunctionSingleton {

    override fun encodeBody(stream: AbstractSerializedData) {
        // vector constructor, element count, then the elements
        stream.writeInt32(481674261)
        stream.writeInt32(order.size)
        for (item in order) {
            stream.writeInt32(item)
        }
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    /**
     * The total is 8 bytes for the vector constructor and count, 4 beyond what encodeBody writes,
     * and 4 per value; for [3, 7] that is 20.
     */
    override val encodedSize: Int get() =
        4 + 8 + 4 * order.size

    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<UpdateDialogFiltersOrder> {

        override val constructor: Int get() {
            return -983318044
        }

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateDialogFiltersOrder {
            val constructor = stream.readInt32(true)
            if (constructor != 481674261) {
                throw UnknownConstructor(constructor.toUInt(), IntArray(0))
            }
            val count = stream.readInt32(true)
            // A negative count fails with IllegalArgumentException, while zero yields an empty
            // list.
            require(count >= 0) { "Negative vector size: $count" }
            val list = ArrayList<Int>()
            for (i in 0 until count) {
                list.add(stream.readInt32(true))
            }
            return UpdateDialogFiltersOrder(
                order = list,
            )
        }
    }
}
