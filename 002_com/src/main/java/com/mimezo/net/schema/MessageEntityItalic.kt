/*
 * Models an italic message entity over an offset/length span, with a body of two 32-bit integers.
 * The companion object reads that body back in the same order and defines the constructor number
 * the instance property returns.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class MessageEntityItalic(
    override var offset: Int,
    override var length: Int,
): MessageEntity {
    /**
     * Gives a zero-offset, zero-length span for callers that set the fields later through the
     * mutable properties.
     */
    constructor() : this(0, 0)

    override val constructor: Int
        get() = MessageEntityItalic.constructor
    /**
     * Twelve bytes, four more than the eight body bytes written below.
     */
    override val encodedSize: Int
        get() = 12
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(offset)
        stream.writeInt32(length)
    }

    companion object: TlMessageDecoder<MessageEntityItalic> {
        override val constructor: Int
            get() = -2106619040
        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageEntityItalic {
            val offset = stream.readInt32(true)
            val length = stream.readInt32(true)
            return MessageEntityItalic(offset, length)
        }
    }
}
