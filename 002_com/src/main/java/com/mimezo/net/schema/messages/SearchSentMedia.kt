/*
 * Describes a call that carries a search text, a MessagesFilter and a limit, and whose reply
 * decodeResponse reads back as Messages. Decoding reads q, then the full filter, then the limit,
 * in the order encodeBody writes them. encodedSize sums the same three fields plus the
 * constructor.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.MessagesFilter
import com.mimezo.tgnet.AbstractSerializedData

public data class SearchSentMedia(
    var q: String,
    var filter: MessagesFilter,
    var limit: Int
): TlFunctionSingleton {
    override val constructor: Int get() = Companion.constructor

    public companion object: TlMessageDecoder<SearchSentMedia> {
        override val constructor: Int
            get() = 0x107E31A0
        override fun unsafeDecodeBody(stream: AbstractSerializedData): SearchSentMedia {
            val q = stream.readString(true)
            val filter = MessagesFilter.unsafeDecodeFull(stream)
            val limit = stream.readInt32(true)
            return SearchSentMedia(
                q = q!!,
                filter = filter,
                limit = limit,
            )
        }
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(q)
        filter.encodeFull(stream)
        stream.writeInt32(limit)
    }

    override val encodedSize: Int get() {
        var qSize = TlString.encodedSize(q)
        // length prefix: one byte for short strings, four otherwise
        qSize += if (qSize < 254) 1 else 4
        // Pads the string to a multiple of four. If TlString.encodedSize gives 5, the prefix makes
        // it 6, the remainder is 2, and 2 pad bytes bring it to 8.
        val remainder = qSize and 3
        qSize += if (remainder == 0) 0 else 4 - remainder
        return 4 + // constructor
                qSize +
                (filter.encodedSize) +
                4 // limit
    }
    override fun decodeResponse(stream: AbstractSerializedData): Messages {
        return Messages.unsafeDecodeFull(stream)
    }
}
