/*
 * Decodes the transaction-state family: the companion maps a constructor value to
 * ApprovedTransaction, PendingTransaction or DeclinedTransaction and lets that type read its own
 * body.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface TransactionState : TlType, TlMessage {
    public companion object : TlDecoder<TransactionState> {
        /**
         * constructor.toInt() makes large UInt values negative, so 4037987574 appears as
         * -256979722; any unlisted value throws UnknownConstructor.
         */
        public override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): TransactionState = when (constructor.toInt()) {
            -256979722 -> ApprovedTransaction.unsafeDecodeBody(stream)
            1280514101 -> PendingTransaction.unsafeDecodeBody(stream)
            1743444800 -> DeclinedTransaction.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor, intArrayOf())
        }
    }
}
