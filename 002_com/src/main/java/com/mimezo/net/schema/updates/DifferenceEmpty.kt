/*
 * Carries the two 32-bit integers date and seq, writing them in that order and reading them back
 * in the same order through the companion decoder.
 */
package com.mimezo.net.schema.updates

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * updates.differenceEmpty
 */
data class DifferenceEmpty(
    var date: Int,
    var seq: Int
) : Difference {
    override val constructor: Int
        get() = 1567990072

    /**
     * The size is fixed: 4 bytes of constructor id plus 4 bytes each for date and seq, so 4 + 4 +
     * 4 = 12.
     */
    override val encodedSize: Int get() = 12

    override fun encodeBody(stream: AbstractSerializedData) {
        Tl.run { stream.writeInt32(date) }
        Tl.run { stream.writeInt32(seq) }
    }

    companion object : TlMessageDecoder<DifferenceEmpty> {
        override val constructor: Int
            get() = 1567990072

        override fun unsafeDecodeBody(stream: AbstractSerializedData): DifferenceEmpty {
            val date = Tl.run { stream.readInt32(true) }
            val seq = Tl.run { stream.readInt32(true) }
            return DifferenceEmpty(date,seq)
        }
    }
}
