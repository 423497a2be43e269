/*
 * Holds a pair of doubles, current then previous, written as two consecutive 8-byte values and
 * read back by the companion decoder in exactly that order, which both sides must keep in step.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class StatsAbsValueAndPrev(
    var current: Double,
    var previous: Double
) : TlType, TlMessage {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeDouble(current)
        stream.writeDouble(previous)
    }

    override val constructor: Int
        get() = -884757282
    /**
     * Four bytes outside the body plus 8 for each double gives 20.
     */
    override val encodedSize: Int
        get() = 4 + 8 + 8

    companion object : TlMessageDecoder<StatsAbsValueAndPrev> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): StatsAbsValueAndPrev {
            val current = stream.readDouble(true)
            val previous = stream.readDouble(true)
            return StatsAbsValueAndPrev(current, previous)
        }

        override val constructor: Int
            get() = -884757282
    }
}
