/*
 * Represents an empty transaction history reply as a fieldless singleton that is both the
 * HistoryResponse value and its own decoder.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object TransactionsHistoryEmpty : HistoryResponse, TlMessageDecoder<TransactionsHistoryEmpty> {
    override val constructor: Int
        get() = 1839835682

    /**
     * Four bytes cover only the constructor id, because encodeBody writes nothing.
     */
    override val encodedSize: Int get() = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    /**
     * Nothing is read from the stream; the same shared instance is always returned.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): TransactionsHistoryEmpty = TransactionsHistoryEmpty

    override fun toString(): String = "TransactionsHistoryEmpty"
}
