/*
 * Describes a request with three 32-bit integer fields, written in declaration order after the
 * constructor id, whose reply is decoded as Transactions. The companion decoder reads the same
 * three fields in the same order, so encodeBody and unsafeDecodeBody must change together.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class GetTransactions(
    val pageNumber: Int,
    val limit: Int,
    val toDate: Int
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 0xE61F36B9.toInt()

    /**
     * Four bytes for the constructor id plus 4 bytes for each of the three integers: 4 + 3 × 4 =
     * 16.
     */
    override val encodedSize: Int
        get() = 16

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(pageNumber)
        stream.writeInt32(limit)
        stream.writeInt32(toDate)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Transactions {
        return Transactions.unsafeDecodeFull(stream) as Transactions
    }

    companion object : TlMessageDecoder<GetTransactions> {
        override val constructor: Int
            get() = 0xE61F36B9.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetTransactions {
            val pageNumber: Int = stream.readInt32(true)
            val limit: Int = stream.readInt32(true)
            val toDate: Int = stream.readInt32(true)

            return GetTransactions(
                pageNumber = pageNumber,
                limit = limit,
                toDate = toDate
            )
        }
    }
}
