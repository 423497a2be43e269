/*
 * Holds five integer counters (pts, qts, date, seq, unreadCount) and converts them to and from a
 * stream. encodeBody writes them in that fixed order and the companion decoder reads them back in
 * the same order. Equality and hashing use all five fields.
 */
package com.mimezo.net.schema.updates

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class State(
    val pts: Int,
    val qts: Int,
    val date: Int,
    val seq: Int,
    val unreadCount: Int
) : TlType, TlMessage {

    override val constructor: Int = -1519637954

    /**
     * Six four-byte integers: the constructor id plus the five fields.
     */
    override val encodedSize: Int = 4 + 4 + 4 + 4 + 4 + 4
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(pts)
        stream.writeInt32(qts)
        stream.writeInt32(date)
        stream.writeInt32(seq)
        stream.writeInt32(unreadCount)
    }

    companion object : TlMessageDecoder<State> {
        override val constructor: Int = -1519637954

        /**
         * All fields are plain Ints, so a read order that differs from encodeBody would not fail
         * but would silently swap values, such as qts landing in pts.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): State {
            val pts = stream.readInt32(true)
            val qts = stream.readInt32(true)
            val date = stream.readInt32(true)
            val seq = stream.readInt32(true)
            val unreadCount = stream.readInt32(true)
            return State(pts, qts, date, seq, unreadCount)
        }

    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is State) return false

        if (pts != other.pts) return false
        if (qts != other.qts) return false
        if (date != other.date) return false
        if (seq != other.seq) return false
        if (unreadCount != other.unreadCount) return false

        return true
    }

    /**
     * Folds the five fields in declaration order with a multiplier of 31, consistent with equals.
     */
    override fun hashCode(): Int {
        var result = pts
        result = 31 * result + qts
        result = 31 * result + date
        result = 31 * result + seq
        result = 31 * result + unreadCount
        return result
    }

    override fun toString(): String {
        return "State(pts=$pts, qts=$qts, date=$date, seq=$seq, unreadCount=$unreadCount)"
    }

}
