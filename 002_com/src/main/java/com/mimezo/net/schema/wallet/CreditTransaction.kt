/*
 * Marks a credit as a body-less singleton: encoding writes nothing after the constructor id, so
 * the size is the four id bytes, and decoding consumes no bytes and hands back this same object.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * The user's wallet has been credited
 */
object CreditTransaction : TransactionType, TlMessageDecoder<CreditTransaction> {
    override val constructor: Int
        get() = 0xa7b2cbc4.toInt()

    override fun encodeBody(stream: AbstractSerializedData) {}

    override val encodedSize: Int = Int.SIZE_BYTES

    override fun unsafeDecodeBody(stream: AbstractSerializedData): CreditTransaction =
        CreditTransaction

    override fun toString(): String = "CreditTransaction"
}
