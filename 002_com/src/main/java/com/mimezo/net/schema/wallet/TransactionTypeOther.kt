package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Transaction of an unspecified kind
 */
object TransactionTypeOther : TransactionType, TlMessageDecoder {
    public override fun getConstructor(): Int = 904800542

    /**
     * No fields: the encoding is only the 4-byte constructor, so the body is empty and decoding
     * returns this same object.
     */
    private const val encodedSize: Int = 4

    public override fun getEncodedSize(): Int = TransactionTypeOther.encodedSize

    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): TransactionTypeOther =
            TransactionTypeOther

    public override fun toString(): String = "TransactionTypeOther"
}
