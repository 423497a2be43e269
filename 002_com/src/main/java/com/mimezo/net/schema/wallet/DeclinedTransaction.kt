/*
 * A field-less transaction state: its size is only its constructor id, and decoding returns the
 * singleton without reading any bytes.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * The transaction was declined
 */
object DeclinedTransaction : TransactionState, TlMessageDecoder<DeclinedTransaction> {

    override val constructor: Int
        get() = 0x67eadb40

    override fun encodeBody(stream: AbstractSerializedData) {}

    override val encodedSize: Int = Int.SIZE_BYTES

    override fun unsafeDecodeBody(stream: AbstractSerializedData): DeclinedTransaction =
        DeclinedTransaction

    override fun toString(): String = "DeclinedTransaction"
}
