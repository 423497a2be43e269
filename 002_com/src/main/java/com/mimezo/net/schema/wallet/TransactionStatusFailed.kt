/*
 * Singleton status for a failed transaction; it carries no fields, so encoding writes no body and
 * decoding consumes nothing.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object TransactionStatusFailed : TransactionStatus, TlMessageDecoder<TransactionStatusFailed> {
    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    public override fun toString(): String = "TransactionStatusFailed"

    public override val constructor: Int get() = 1883397358

    public override val encodedSize: Int get() = 4

    /**
     * Returns the shared instance, so identity comparison works for this status.
     */
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): TransactionStatusFailed = TransactionStatusFailed
}
