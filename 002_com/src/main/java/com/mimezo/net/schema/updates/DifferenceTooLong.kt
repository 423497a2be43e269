/*
 * Carries a single pts counter as a Difference variant and converts it to and from a stream.
 * encodeBody writes the counter as one 32-bit integer, the companion decoder reads it back, and
 * equality and hashing depend on that counter alone.
 */
package com.mimezo.net.schema.updates

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class DifferenceTooLong(val pts: Int) : Difference {

    override val constructor: Int = 1258196845

    /**
     * Four bytes for the constructor id plus four for pts, matching the one integer encodeBody
     * writes.
     */
    override val encodedSize: Int = 8
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(pts)
    }

    companion object : TlMessageDecoder<DifferenceTooLong> {
        override val constructor: Int = 1258196845

        override fun unsafeDecodeBody(stream: AbstractSerializedData): DifferenceTooLong {
            val pts = stream.readInt32(true)
            return DifferenceTooLong(pts)
        }

    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DifferenceTooLong) return false

        if (pts != other.pts) return false

        return true
    }

    override fun hashCode(): Int {
        return pts
    }

    override fun toString(): String {
        return "DifferenceTooLong(pts=$pts)"
    }

}
