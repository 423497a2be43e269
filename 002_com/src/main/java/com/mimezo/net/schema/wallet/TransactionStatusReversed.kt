/*
 * Singleton status for a reversed transaction, with nothing to serialize beyond its identity.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object TransactionStatusReversed : TransactionStatus, TlMessageDecoder<TransactionStatusReversed> {
    /**
     * Empty body: TransactionStatusReversed is fully identified by its constructor alone.
     */
    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    public override fun toString(): String = "TransactionStatusReversed"

    public override val constructor: Int get() = 1627817413

    public override val encodedSize: Int get() = 4

    /**
     * Reads no bytes from the stream.
     */
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): TransactionStatusReversed = TransactionStatusReversed
}
