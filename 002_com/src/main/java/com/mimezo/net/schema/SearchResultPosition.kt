/*
 * Position of a search result as three 32-bit ints, written by encodeBody and read back by the
 * companion's unsafeDecodeBody in the order msgId, date, offset.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class SearchResultPosition(
    public var msgId: Int,
    public var `date`: Int,
    public var offset: Int,
) : SearchResultsPosition {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(this.msgId)
        stream.writeInt32(this.`date`)
        stream.writeInt32(this.offset)
    }

    /**
     * Sixteen bytes: the four-byte constructor id plus three int32 fields.
     */
    override val encodedSize: Int get() = 4 + 4 + 4 + 4

    override val constructor: Int get() = Companion.constructor

    public companion object : TlMessageDecoder<SearchResultPosition> {
        override val constructor: Int
            get() = 2137295719

        /**
         * Reads the fields in encodeBody's order, so reordering either side breaks decoding.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): SearchResultPosition = SearchResultPosition(msgId
                = { stream.readInt32(true) }(), `date` = { stream.readInt32(true) }(),
                offset = { stream.readInt32(true) }())
    }
}
