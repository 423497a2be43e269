/*
 * Models a hashtag message entity as an offset/length span, with a body of two 32-bit integers.
 * The companion object decodes them in write order and owns the constructor number that instances
 * report.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class MessageEntityHashtag(
    override var offset: Int,
    override var length: Int,
): MessageEntity {
    override val constructor: Int
        get() = MessageEntityHashtag.constructor
    override val encodedSize: Int
        get() = 12
    /**
     * The body is exactly eight bytes; encodedSize reserves twelve, which is four bytes more than
     * this.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(offset)
        stream.writeInt32(length)
    }

    companion object: TlMessageDecoder<MessageEntityHashtag> {
        override val constructor: Int
            get() = 1868782349
        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageEntityHashtag {
            // The read order mirrors encodeBody, offset first and then length, so a round trip
            // keeps both fields in place.
            val offset = stream.readInt32(true)
            val length = stream.readInt32(true)
            return MessageEntityHashtag(offset, length)
        }
    }
}
