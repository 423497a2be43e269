/*
 * Carries a part and a total as two doubles in a fixed-size binary record; part is written and
 * read before total, and no range is enforced on either value.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class StatsPercentValue(
    /**
     * [double]
     */
    val part: Double,
    /**
     * [double]
     */
    val total: Double,
) : TlType, TlMessage {
    /**
     * Counts 4 bytes of constructor id plus 8 for each double: 4+8+8=20.
     */
    override val encodedSize: Int
        get() = 20

    override val constructor: Int
        get() = -875679776

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeDouble(part)
        stream.writeDouble(total)
    }

    companion object : TlMessageDecoder<StatsPercentValue> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData) = StatsPercentValue(
            part = stream.readDouble(true),
            total = stream.readDouble(true),
        )

        override val constructor: Int get() = -875679776
    }
}
