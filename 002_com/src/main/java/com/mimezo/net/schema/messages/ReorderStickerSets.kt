/*
 * Builds a request that sends a new order of sticker sets as a list of 64-bit ids, with a masks
 * flag in bit 0 of a flags word, and decodes the Bool reply. encodeBody writes the flags and then
 * the id vector, and the companion decoder reads them back in that order.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

class ReorderStickerSets : TlFunctionSingleton {
    var masks: Boolean
    val order: ArrayList<Long>

    constructor(masks: Boolean = false, order: ArrayList<Long> = ArrayList()) {
        this.masks = masks
        this.order = order
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(((if (masks) 1 shl 0 else 0)))
        // Vector constructor id and element count
        stream.writeInt32(481674261)
        stream.writeInt32(order.size)
        for (setId in order) {
            stream.writeInt64(setId)
        }
    }

    /**
     * Each id takes a fixed 8 bytes, so three ids give 4 + 4 + 8 + 24 = 40 bytes, counting the
     * constructor id.
     */
    override val encodedSize: Int get() = 4 + 4 + (8 + 8 * order.size)
    override fun decodeResponse(
        stream: AbstractSerializedData
    ) = Bool.unsafeDecodeFull(stream)

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ReorderStickerSets -> false
        masks != other.masks -> false
        order != other.order -> false
        else -> true
    }

    override val constructor: Int get() = 2016638777
    override fun hashCode(): Int {
        var result = masks.hashCode()
        result = 31 * result + order.hashCode()
        return result
    }

    override fun toString(): String = "ReorderStickerSets(masks=$masks, order=$order)"

    companion object : TlMessageDecoder<ReorderStickerSets> {
        override val constructor: Int = 2016638777
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ReorderStickerSets {
            // masks is true whenever bit 0 is set. A flags value of 3 still yields true, and the
            // extra bit is lost on re-encoding.
            val masks = stream.readInt32(true).let { flags -> flags and (1 shl 0) != 0 }
            val orderHeader = stream.readInt32(true)
            if (orderHeader != 481674261) {
                throw UnknownConstructor(orderHeader.toUInt(), intArrayOf())
            }
            // The count is taken straight from the stream, and a count of zero or less yields an
            // empty order.
            val orderCount = stream.readInt32(true)
            val order = ArrayList<Long>()
            repeat(orderCount) {
                order.add(stream.readInt64(true))
            }
            return ReorderStickerSets(masks, order)
        }
    }
}
