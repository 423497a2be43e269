/*
 * Singleton tag for a security-related transaction with an empty body, so encoding and decoding
 * touch only the constructor id.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * A security-related transaction
 */
object TransactionTypeSecurity : TransactionType, TlMessageDecoder<TransactionTypeSecurity> {
    public override val constructor: Int get() = -1165013765

    override val encodedSize: Int = 4

    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    /**
     * Consumes no bytes and hands back the one shared instance.
     */
    public override fun unsafeDecodeBody(stream: AbstractSerializedData):
            TransactionTypeSecurity = TransactionTypeSecurity

    public override fun toString(): String = "TransactionTypeSecurity"
}
