/*
 * Models a paged history request with an offsetId, an addOffset and a limit, written in that
 * order. Its reply decodes as a HistoryResponse.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class GetHistory(
    public var offsetId: Long,
    public var addOffset: Int,
    public var limit: Int,
) : TlFunctionSingleton {
    public override val constructor: Int = -1313477574

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(offsetId)
        stream.writeInt32(addOffset)
        stream.writeInt32(limit)
    }

    override fun decodeResponse(stream: AbstractSerializedData): HistoryResponse =
        HistoryResponse.unsafeDecodeFull(stream)

    /**
     * The total is 8 for offsetId, 4 each for addOffset and limit, and 4 extra, giving 20.
     */
    override val encodedSize: Int = 20

    public companion object : TlMessageDecoder<GetHistory> {
        public override val constructor: Int = -1313477574

        /**
         * Reads the fields in the same order that encodeBody writes them. Reordering either side
         * gives wrong values for every field.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetHistory {
            val offsetId = stream.readInt64(true)
            val addOffset = stream.readInt32(true)
            val limit = stream.readInt32(true)

            return GetHistory(offsetId, addOffset, limit)
        }
    }
}
