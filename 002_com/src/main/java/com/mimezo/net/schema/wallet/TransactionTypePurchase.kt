/*
 * Field-less singleton marking a purchase; encoding writes nothing beyond the constructor id and
 * decoding reads no body bytes.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * A purchase
 */
object TransactionTypePurchase : TransactionType, TlMessageDecoder<TransactionTypePurchase> {
    public override val constructor: Int get() = 24654959

    override val encodedSize: Int = 4

    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    /**
     * Returns the shared instance, so comparisons by identity hold.
     */
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): TransactionTypePurchase
            = TransactionTypePurchase

    public override fun toString(): String = "TransactionTypePurchase"
}
