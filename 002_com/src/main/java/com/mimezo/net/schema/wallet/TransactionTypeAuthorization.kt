/*
 * Body-less singleton for the authorization transaction type, selected by TransactionType when the
 * constructor value is 898842767.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object TransactionTypeAuthorization : TransactionType, TlMessageDecoder<TransactionTypeAuthorization> {
    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    public override fun toString(): String = "TransactionTypeAuthorization"

    public override val constructor: Int get() = 898842767

    /**
     * Only the 32-bit constructor accounts for these 4 bytes, because encodeBody writes nothing.
     */
    public override val encodedSize: Int get() = 4

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): TransactionTypeAuthorization
            = TransactionTypeAuthorization
}
