/*
 * Field-less singleton marking a pending transaction, decoded by TransactionStatus when its
 * constructor value is 1000898181.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object TransactionStatusPending : TransactionStatus, TlMessageDecoder<TransactionStatusPending> {
    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    public override fun toString(): String = "TransactionStatusPending"

    public override val constructor: Int get() = 1000898181

    /**
     * With an empty body, the reported 4 bytes can only account for the 32-bit constructor.
     */
    public override val encodedSize: Int get() = 4

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): TransactionStatusPending = TransactionStatusPending
}
