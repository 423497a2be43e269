/*
 * Field-less singleton marking a transfer; its serialized form is the constructor id alone and
 * decoding yields this object.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * A transfer
 */
object TransactionTypeTransfer : TransactionType, TlMessageDecoder<TransactionTypeTransfer> {
    public override val constructor: Int get() = 1934468648

    /**
     * Must equal the bytes encodeFull writes: the id, as the body is empty.
     */
    override val encodedSize: Int = 4

    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): TransactionTypeTransfer =
            TransactionTypeTransfer

    public override fun toString(): String = "TransactionTypeTransfer"
}
