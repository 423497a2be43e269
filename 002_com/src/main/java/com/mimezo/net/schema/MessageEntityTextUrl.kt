/*
 * Holds an entity's offset, length and url, and serializes them as two 32-bit ints followed by the
 * url string. encodedSize has to agree with what encodeBody writes, and the companion must read
 * the same fields in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class MessageEntityTextUrl(
    override var offset: Int = 0,
    override var length: Int = 0,
    public var url: String = "",
) : MessageEntity {
    override val constructor: Int
        get() = 1990644519

    override val encodedSize: Int
        get() {
            // The prefix goes on before rounding up to a 4-byte boundary. For example, a size of 3
            // becomes 4, with remainder 0 and no padding, for a total of 12 + 0 + 4 = 16. The 12
            // is the two ints plus 4 bytes.
            var stringSize = TlString.encodedSize(url)
            // length prefix: one byte for short strings, four otherwise
            stringSize += if (stringSize < 254) 1 else 4
            val remainder = stringSize and 3
            val padding = if (remainder != 0) 4 - remainder else 0
            return 12 + padding + stringSize
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(offset)
        stream.writeInt32(length)
        stream.writeString(url)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageEntityTextUrl) return false

        if (offset != other.offset) return false
        if (length != other.length) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = offset
        result = 31 * result + length
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String =
        "MessageEntityTextUrl(offset=$offset, length=$length, url=$url)"

    public companion object : TlMessageDecoder<MessageEntityTextUrl> {
        override val constructor: Int
            get() = 1990644519

        /**
         * Reads offset, length, then url, mirroring encodeBody. The !! raises an exception if
         * readString returns null.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageEntityTextUrl =
            MessageEntityTextUrl(
                offset = stream.readInt32(true),
                length = stream.readInt32(true),
                url = stream.readString(true)!!,
            )
    }
}
