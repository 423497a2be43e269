/*
 * Singleton tag for a wallet operation; having no fields, it is encoded as just its constructor id
 * and decoded without reading any body.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * A wallet operation
 */
object TransactionTypeWalletOperation : TransactionType, TlMessageDecoder<TransactionTypeWalletOperation> {
    public override val constructor: Int get() = -921482763

    override val encodedSize: Int = 4

    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    /**
     * Returns the single instance without reading the stream.
     */
    public override fun unsafeDecodeBody(stream: AbstractSerializedData):
            TransactionTypeWalletOperation = TransactionTypeWalletOperation

    public override fun toString(): String = "TransactionTypeWalletOperation"
}
