/*
 * Represents the filter variant that has no fields as one shared object, which is both the value
 * and its decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object ChannelMessagesFilterEmpty: TlMessageDecoder<ChannelMessagesFilterEmpty>, ChannelMessagesFilter {

    override fun decodeFull(constructor: UInt, stream: AbstractSerializedData, allowBoxed: Boolean): ChannelMessagesFilterEmpty {
        return super.decodeFull(constructor, stream, allowBoxed) as ChannelMessagesFilterEmpty
    }

    override fun unsafeDecodeFull(data: AbstractSerializedData): ChannelMessagesFilterEmpty {
        return super.unsafeDecodeFull(data) as ChannelMessagesFilterEmpty
    }

    override val constructor: Int = -1798033689

    /**
     * Only the 4-byte constructor is counted, because encodeBody writes nothing after it.
     */
    private const val ENCODED_SIZE = 4

    /**
     * Reads nothing from the stream and returns the singleton, so every decoded empty filter is
     * the same instance.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelMessagesFilterEmpty {
        return ChannelMessagesFilterEmpty
    }

    override val encodedSize = ENCODED_SIZE

    override fun toString(): String {
        return "ChannelMessagesFilterEmpty"
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // No fields to write
    }

}
