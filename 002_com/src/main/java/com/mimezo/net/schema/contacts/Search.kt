/*
 * Builds a search request made of a query string and a result limit, and gives its wire size and
 * body encoding. The reply to it is decoded as Found.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class Search(
    var q: String,
    var limit: Int,
) : TlFunctionSingleton {
    constructor() : this(
        q = "",
        limit = 0,
    )

    override val constructor: Int get() = 301470424

    override val encodedSize: Int get() {
        // length prefix is 1 byte for short strings, 4 bytes otherwise; the result is padded to 4 bytes
        var size = TlString.encodedSize(q)
        // For example, if the query measures 5, adding 1 gives 6, padding raises that to 8, and
        // adding 8 returns 16.
        size += if (size < 254) 1 else 4
        val remainder = size and 3
        if (remainder != 0) {
            size += 4 - remainder
        }
        // The 8 extra bytes cover the 4-byte limit and 4 more bytes.
        return size + 8
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(q)
        stream.writeInt32(limit)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Found = Found.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<Search> {
        override val constructor: Int get() = 301470424

        override fun unsafeDecodeBody(stream: AbstractSerializedData) = Search(
            q = stream.readString(true)!!,
            limit = stream.readInt32(true),
        )
    }
}
