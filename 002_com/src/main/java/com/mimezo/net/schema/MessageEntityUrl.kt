/*
 * Represents a URL entity as two 32-bit integers, offset and length, and converts it to and from
 * an AbstractSerializedData stream, with the companion acting as the decoder for this constructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Constructor [com.mimezo.net.schema.MessageEntityUrl].
 */
class MessageEntityUrl(override var offset: Int, override var length: Int) :
        MessageEntity {
    /**
     * The id must equal the companion's constructor value so that encoding and decoding agree.
     */
    override val constructor: Int
        get() = 1859134776

    constructor() : this(0, 0)

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(offset)
        stream.writeInt32(length)
    }

    /**
     * The 12 bytes are the 8 written by encodeBody plus 4 more.
     */
    override val encodedSize: Int
        get() = 12

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is MessageEntityUrl) return false
        if (offset != other.offset) return false
        if (length != other.length) return false

        return true
    }

    override fun hashCode(): Int {
        var result = offset
        result = 31 * result + length
        return result
    }

    override fun toString(): String {
        return "MessageEntityUrl(offset=$offset, length=$length)"
    }

    companion object : TlMessageDecoder<MessageEntityUrl> {
        override val constructor: Int
            get() = 1859134776

        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageEntityUrl {
            // The reads follow the order encodeBody writes in, offset then length; swapping them
            // would switch the two values.
            val offset = stream.readInt32(true)
            val length = stream.readInt32(true)
            return MessageEntityUrl(offset, length)
        }
    }
}
