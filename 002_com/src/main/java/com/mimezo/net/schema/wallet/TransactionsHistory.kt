/*
 * Wraps a wallet history response consisting only of a boxed vector of elements. Encoding writes
 * the vector constructor, the element count and each element in full; the companion reads the same
 * sequence back, rejecting a wrong vector constructor or a negative count, and decodes each
 * element with WalletTransaction's decoder.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

import java.io.IOException

/**
 * Wallet history
 *
 * @property transactions An array of wallet transaction objects.
 */
public data class TransactionsHistory(
    private var transactions: ArrayList<TlMessage>
) : HistoryResponse {
    public override val constructor: Int get() = -659557348

    public override val encodedSize: Int get() {
        // vector header (constructor and count) plus its elements
        var vectorSize = 8
        for (item in transactions) {
            vectorSize += item.encodedSize
        }
        // 4 is the constructor id; an empty list gives 4 + 8 = 12 bytes, and one 10-byte element
        // would give 22.
        return 4 + vectorSize
    }

    public override fun encodeBody(stream: AbstractSerializedData) {
        // vector constructor, element count, then each element
        stream.writeInt32(481674261)
        stream.writeInt32(transactions.size)
        for (item in transactions) {
            item.encodeFull(stream)
        }
    }

    companion object : TlMessageDecoder<TransactionsHistory> {
        @Throws(IOException::class)
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): TransactionsHistory {
            val decoder = WalletTransaction.Companion
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                // Any other id means the stream is not at a vector, so reading stops here.
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            if (count < 0) {
                throw IOException("Invalid vector size: $count")
            }
            val list = ArrayList<TlMessage>()
            // A zero count skips the loop and returns an empty history.
            for (i in 0 until count) {
                list.add(decoder.unsafeDecodeFull(stream) as TlMessage)
            }
            return TransactionsHistory(
                transactions = list
            )
        }

        public override val constructor: Int get() = -659557348
    }
}
