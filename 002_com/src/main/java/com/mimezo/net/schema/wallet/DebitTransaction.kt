/*
 * Marks a debit the same way: there are no fields, so only the four-byte constructor id is sent,
 * and decoding reads nothing from the stream and returns the single shared instance.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * The user's wallet has been debited
 */
object DebitTransaction : TransactionType, TlMessageDecoder<DebitTransaction> {

    override val constructor: Int
        get() = 0xb2501ba4.toInt()

    override fun encodeBody(stream: AbstractSerializedData) {}

    override val encodedSize: Int = Int.SIZE_BYTES

    override fun unsafeDecodeBody(stream: AbstractSerializedData): DebitTransaction =
        DebitTransaction

    override fun toString(): String = "DebitTransaction"
}
