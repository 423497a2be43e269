/*
 * Holds a pair of 32-bit integers, minDate then maxDate, written and read back in that fixed
 * order; the companion decoder rebuilds the data class from the stream body.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class StatsDateRangeDays(
    var minDate: Int,
    var maxDate: Int
) : TlType, TlMessage {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(minDate)
        stream.writeInt32(maxDate)
    }

    override val constructor: Int
        get() = -1237848657
    /**
     * Four bytes outside the body plus 4 for each integer gives 12.
     */
    override val encodedSize: Int
        get() = 4 + 4 + 4

    companion object : TlMessageDecoder<StatsDateRangeDays> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): StatsDateRangeDays {
            val minDate = stream.readInt32(true)
            val maxDate = stream.readInt32(true)
            return StatsDateRangeDays(minDate, maxDate)
        }

        override val constructor: Int
            get() = -1237848657
    }
}
