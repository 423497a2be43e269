/*
 * Holds an entity's offset, length and language string, and writes them to an
 * AbstractSerializedData as two 32-bit ints followed by the string. encodedSize must match the
 * bytes encodeBody emits, and the companion reads the fields back in the same order, so all three
 * change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class MessageEntityPre(
    override var offset: Int = 0,
    override var length: Int = 0,
    public var language: String = "",
) : MessageEntity {
    override val constructor: Int
        get() = 1938967520

    override val encodedSize: Int
        get() {
            // The prefix is added, then the size is padded to a multiple of 4. For example, a size
            // of 10 becomes 11, with remainder 3 and padding 1, for a total of 12 + 1 + 11 = 24.
            // The 12 is the two ints plus 4 more bytes.
            var stringSize = TlString.encodedSize(language)
            // length prefix: one byte for short strings, four otherwise
            stringSize += if (stringSize < 254) 1 else 4
            val remainder = stringSize and 3
            val padding = if (remainder != 0) 4 - remainder else 0
            return 12 + padding + stringSize
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(offset)
        stream.writeInt32(length)
        stream.writeString(language)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageEntityPre) return false

        if (offset != other.offset) return false
        if (length != other.length) return false
        if (language != other.language) return false

        return true
    }

    override fun hashCode(): Int {
        var result = offset
        result = 31 * result + length
        result = 31 * result + language.hashCode()
        return result
    }

    override fun toString(): String =
        "MessageEntityPre(offset=$offset, length=$length, language=$language)"

    public companion object : TlMessageDecoder<MessageEntityPre> {
        override val constructor: Int
            get() = 1938967520

        /**
         * Fields are read in the order encodeBody wrote them, and !! throws if readString returns
         * null.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageEntityPre = MessageEntityPre(
            offset = stream.readInt32(true),
            length = stream.readInt32(true),
            language = stream.readString(true)!!,
        )
    }
}
