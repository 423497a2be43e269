/*
 * Signals that the difference is too large to send: a singleton with no fields, so only its
 * four-byte constructor id travels, and decoding reads nothing and returns this object.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * The difference is too long to be returned to the client.
 */
object DifferenceTooLong : Difference, TlMessageDecoder<DifferenceTooLong> {

    override val constructor: Int
        get() = 0xc3d4c65c.toInt()

    override fun encodeBody(stream: AbstractSerializedData) {}
    override val encodedSize: Int = Int.SIZE_BYTES

    override fun unsafeDecodeBody(stream: AbstractSerializedData): DifferenceTooLong =
        DifferenceTooLong

    override fun toString(): String = "DifferenceTooLong"

}
