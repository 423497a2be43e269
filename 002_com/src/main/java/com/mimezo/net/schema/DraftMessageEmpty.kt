/*
 * Represents an empty draft with an optional date. It is written as a flags word, followed by the
 * date only when bit 1 is set, and the companion reads it back the same way.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class DraftMessageEmpty(
    var date: Int? = null
) : DraftMessage {

    /**
     * Gives 8 without a date and 12 with one, which in each case is 4 more than encodeBody writes.
     */
    override val encodedSize: Int get() = with(Tl) { if (date == null) 0 else 4 } + 8

    override fun encodeBody(stream: AbstractSerializedData) = with(Tl) {
        val hasDate = (date != null)
        stream.writeInt32(if (hasDate) 1 else 0)
        if (hasDate) stream.writeInt32(date!!)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DraftMessageEmpty) return false
        return date == other.date
    }

    override val constructor: Int get() = 453805082

    /**
     * A null date hashes to 0, which matches equals treating two null dates as equal.
     */
    override fun hashCode() = date.hashCode()

    override fun toString() = "DraftMessageEmpty(date=$date)"

    companion object : TlMessageDecoder<DraftMessageEmpty> {

        override val constructor: Int get() = 453805082

        override fun unsafeDecodeBody(stream: AbstractSerializedData): DraftMessageEmpty = with(Tl) {
            // Only bit 1 of the flags is checked, and other bits are ignored.
            val hasDate = (stream.readInt32(true) and 1) != 0
            val date = if (hasDate) stream.readInt32(true) else null
            DraftMessageEmpty(date)
        }
    }
}
