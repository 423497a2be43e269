/*
 * Holds one page of transactions as four Int32 paging counters followed by a boxed vector of
 * elements. encodedSize has to match the bytes encodeBody writes, and the companion's decoder
 * reads fields in exactly the write order, checking the vector constructor and count before
 * decoding each element with Transaction's decoder. Field order on the wire is fixed, so
 * reordering one side breaks the other.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

import java.io.IOException

/**
 * A list of transactions
 *
 * @property pageNumber Paging information.
 * @property pageCount Total pages found.
 * @property limit Page size.
 * @property total Total number of items
 * @property transactions An array of transaction objects.
 */
public data class Transactions(
    private var pageNumber: Int,
    private var pageCount: Int,
    private var limit: Int,
    private var total: Int,
    private var transactions: ArrayList<TlMessage>
) : TlType, TlMessage {
    public override val constructor: Int get() = -1114791015

    /**
     * Example: two elements of 8 bytes each give vectorSize 8 + 16 = 24 and a total of 20 + 24 =
     * 44.
     */
    public override val encodedSize: Int get() {
        // vector header (constructor and count) plus its elements
        var vectorSize = 8
        for (item in transactions) {
            vectorSize += item.encodedSize
        }
        // 20 is the 4-byte constructor id plus the four 4-byte paging ints.
        return 20 + vectorSize
    }

    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(pageNumber)
        stream.writeInt32(pageCount)
        stream.writeInt32(limit)
        stream.writeInt32(total)
        // vector constructor, element count, then each element
        stream.writeInt32(481674261)
        stream.writeInt32(transactions.size)
        for (item in transactions) {
            // encodeFull writes each element's own constructor id, which the decoder expects
            // before every element.
            item.encodeFull(stream)
        }
    }

    companion object : TlMessageDecoder<Transactions> {
        @Throws(IOException::class)
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): Transactions {
            val pageNumber = stream.readInt32(true)
            val pageCount = stream.readInt32(true)
            val limit = stream.readInt32(true)
            val total = stream.readInt32(true)
            val decoder = Transaction.Companion
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            // A negative count is rejected; zero yields an empty list.
            if (count < 0) {
                throw IOException("Invalid vector size: $count")
            }
            val list = ArrayList<TlMessage>()
            for (i in 0 until count) {
                // Elements are read in stream order, each consuming its own constructor id and
                // body.
                list.add(decoder.unsafeDecodeFull(stream) as TlMessage)
            }
            return Transactions(
                pageNumber = pageNumber,
                pageCount = pageCount,
                limit = limit,
                total = total,
                transactions = list
            )
        }

        public override val constructor: Int get() = -1114791015
    }
}
