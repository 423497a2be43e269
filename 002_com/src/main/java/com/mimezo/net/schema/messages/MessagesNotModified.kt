/*
 * Serializes and parses a result that carries only a count, written as a single 32-bit value after
 * the type id.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class MessagesNotModified(
    var count: Int
): Messages {
    override val constructor: Int
        get() = 1951620897

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(count);
    }

    /**
     * Four bytes of type id plus four for the count.
     */
    override val encodedSize: Int
        get() = 8

    companion object: TlMessageDecoder<MessagesNotModified> {
        override val constructor: Int
            get() = 1951620897

        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessagesNotModified = MessagesNotModified(count =
            stream.readInt32(true)
        )
    }
}
