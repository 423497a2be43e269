/*
 * A singleton for a reactions reply that has no body. Encoding writes nothing after the
 * constructor, decoding returns this same instance, and the size is the four-byte constructor
 * alone.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object AvailableReactionsNotModified : AvailableReactions, TlMessageDecoder<AvailableReactionsNotModified> {

    override fun encodeBody(stream: AbstractSerializedData) {}

    override val constructor: Int = 0x9f071957.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): AvailableReactionsNotModified {
        return this
    }

    private const val ENCODED_SIZE = 4

    override val encodedSize: Int
        get() = ENCODED_SIZE

    override fun toString(): String {
        return "AvailableReactionsNotModified"
    }
}
