/*
 * Builds and parses a request carrying pts, date and qts counters plus an optional ptsTotalLimit,
 * and reads its reply as a Difference. The optional field is written only when bit 0 of a leading
 * flags word is set, and the decoder uses that bit to choose whether to read it. The size, the
 * encoding and the decoding must stay in step for the stream to line up.
 */
package com.mimezo.net.schema.updates

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class GetDifference(
    val pts: Int,
    val ptsTotalLimit: Int?,
    val date: Int,
    val qts: Int
) : TlFunctionSingleton {

    override val constructor: Int = 630429265

    /**
     * Constructor, flags, pts, date and qts take four bytes each, and ptsTotalLimit adds four when
     * present: 24 bytes with a limit, 20 without.
     */
    override val encodedSize: Int
        get() = 4 + 4 + 4 + (if (ptsTotalLimit !=
            null
        )
            4
        else
            0) + 4 + 4
    override fun encodeBody(stream: AbstractSerializedData) {
        // flags: bit 0 marks a present ptsTotalLimit
        stream.writeInt32(if (ptsTotalLimit != null) 1 else 0)
        stream.writeInt32(pts)
        // Skipping this write when the value is null keeps the body in step with flags bit 0,
        // which the decoder relies on.
        if (ptsTotalLimit != null) {
            stream.writeInt32(ptsTotalLimit)
        }
        stream.writeInt32(date)
        stream.writeInt32(qts)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Difference =
        Difference.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<GetDifference> {
        override val constructor: Int = 630429265

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetDifference {
            val flags = stream.readInt32(true)
            val hasPtsTotalLimit = (flags and 1) != 0
            val pts = stream.readInt32(true)
            // When bit 0 is clear, no integer is consumed here, so the next read is date.
            val ptsTotalLimit =
                if (hasPtsTotalLimit) {
                    stream.readInt32(true)
                } else {
                    null
                }
            val date = stream.readInt32(true)
            val qts = stream.readInt32(true)
            return GetDifference(pts, ptsTotalLimit, date, qts)
        }

    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetDifference) return false

        if (pts != other.pts) return false
        if (ptsTotalLimit != other.ptsTotalLimit) return false
        if (date != other.date) return false
        if (qts != other.qts) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pts
        // A null limit counts as 0 here, so null and 0 hash alike, but equals still tells them
        // apart.
        result = 31 * result + (ptsTotalLimit ?: 0)
        result = 31 * result + date
        result = 31 * result + qts
        return result
    }

    override fun toString(): String {
        return "GetDifference(pts=$pts, ptsTotalLimit=$ptsTotalLimit, date=$date, qts=$qts)"
    }

}
