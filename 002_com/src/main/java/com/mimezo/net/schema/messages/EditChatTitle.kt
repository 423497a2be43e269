/*
 * Builds and parses a request that sets a chat title from a 64-bit id and a string, answered with
 * Updates. encodeBody writes the id and then the title, and the companion's unsafeDecodeBody reads
 * them back in that order. encodedSize adds a length prefix and padding to the string's length.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

data class EditChatTitle(
    var chatId: Long,
    var title: String) : TlFunctionSingleton {
    constructor() : this(0L, "")
    override val constructor: Int
        get() = 1937260541

    override val encodedSize: Int get() {
        var size = 0
        size += 12
        // length prefix, string bytes and padding to a 4-byte boundary
        size += title?.let { size4 ->
            var size3 = 0
            var size2 = TlString.encodedSize(size4)
            // The prefix is 1 byte below 254 and 4 bytes otherwise. For example, 5 bytes give
            // 1+5=6, padded by 2 to 8; 300 bytes give 4+300=304, which needs no padding; an empty
            // title gives 1, padded to 4.
            size3 += if (size2 < 254) 1 else 4
            size3 += size2
            size3 += if ((size3 and 3) != 0) (4 - (size3 and 3)) else 0
            size3
        } ?: 0
        return size
    }

    override fun decodeResponseRaw(data: AbstractSerializedData): TlMessage {
        return super<TlFunctionSingleton>.decodeResponseRaw(data)
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(chatId)
        stream.writeString(title)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Updates {
        return Updates.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<EditChatTitle> {
        override val constructor: Int
            get() = 1937260541

        override fun unsafeDecodeBody(stream: AbstractSerializedData): EditChatTitle {
            var chatId = stream.readInt64(true)
            // The !! throws NullPointerException if readString returns null, so decoding fails
            // rather than building an instance without a title.
            var title = stream.readString(true)!!
            return EditChatTitle(chatId, title)
        }
    }
}
