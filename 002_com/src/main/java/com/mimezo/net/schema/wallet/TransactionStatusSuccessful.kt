/*
 * Body-less singleton status for a successful transaction, chosen by TransactionStatus when the
 * constructor value is 1240902990.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object TransactionStatusSuccessful : TransactionStatus, TlMessageDecoder<TransactionStatusSuccessful> {
    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    public override fun toString(): String = "TransactionStatusSuccessful"

    public override val constructor: Int get() = 1240902990

    public override val encodedSize: Int get() = 4

    /**
     * Leaves the stream position untouched and hands back the single shared instance.
     */
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): TransactionStatusSuccessful = TransactionStatusSuccessful
}
