/*
 * Holds two Int32 values, pts and ptsCount, and moves them to and from an AbstractSerializedData
 * stream in one fixed order. encodeBody writes pts and then ptsCount, and the companion decoder
 * reads them back in that same order. Equality and hashing cover both fields.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class AffectedMessages(
    var pts: Int,
    var ptsCount: Int,
) : TlType, TlMessage {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(pts)
        stream.writeInt32(ptsCount)
    }

    /**
     * Counts 4 bytes beyond the 8-byte body that encodeBody writes, so the total is always 4 + 4 +
     * 4 = 12, whatever the field values.
     */
    override val encodedSize: Int
        get() = 4 + Int.SIZE_BYTES + Int.SIZE_BYTES

    override val constructor: Int get() = -2066640507

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AffectedMessages) return false

        if (pts != other.pts) return false
        if (ptsCount != other.ptsCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pts
        result = 31 * result + ptsCount
        return result
    }

    override fun toString(): String {
        return "AffectedMessages(pts=$pts, ptsCount=$ptsCount)"
    }

    companion object : TlMessageDecoder<AffectedMessages> {
        /**
         * The reads must keep the order that encodeBody writes in. Both fields are Int32, so
         * swapping the reads would silently exchange the values instead of failing.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): AffectedMessages {
            val pts = stream.readInt32(true)

            val ptsCount = stream.readInt32(true)

            return AffectedMessages(
                pts,
                ptsCount,
            )
        }

        override val constructor: Int
            get() = -2066640507
    }
}
