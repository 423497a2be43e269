/*
 * Singleton for the approved TransactionState that is also its own decoder; it has no body, so its
 * size is just the 4-byte constructor.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * TL constructor: `transactionApproved = TransactionState`
 */
data object ApprovedTransaction : TransactionState, TlMessageDecoder<ApprovedTransaction> {
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override val constructor: Int get() = 0xF0AECCF6.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ApprovedTransaction = this
}
