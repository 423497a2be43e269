/*
 * One calendar period of search results, holding a date, the lowest and highest message ids and a
 * count, serialized as four int32s after the constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public data class SearchResultsCalendarPeriod(
    public var `date`: Int,
    public var minMsgId: Int,
    public var maxMsgId: Int,
    public var count: Int,
) : TlType, TlMessage {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(this.`date`)
        stream.writeInt32(this.minMsgId)
        stream.writeInt32(this.maxMsgId)
        stream.writeInt32(this.count)
    }

    /**
     * Twenty bytes: the constructor id plus four int32 fields.
     */
    override val encodedSize: Int get() = 4 + 4 + 4 + 4 + 4

    override val constructor: Int get() = Companion.constructor

    public companion object : TlMessageDecoder<SearchResultsCalendarPeriod> {
        override val constructor: Int
            get() = -911191137

        /**
         * The named arguments follow the stream order date, minMsgId, maxMsgId, count, which must
         * match encodeBody.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): SearchResultsCalendarPeriod =
                SearchResultsCalendarPeriod(date = { stream.readInt32(true) }(), minMsgId
                = { stream.readInt32(true) }(), maxMsgId = { stream.readInt32(true) }(),
                count = { stream.readInt32(true) }())
    }
}
