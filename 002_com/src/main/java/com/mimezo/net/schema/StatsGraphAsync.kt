/*
 * Graph result variant carrying one token string, written as a length-prefixed padded string by
 * encodeBody and read back by the companion decoder, which rejects a null read.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class StatsGraphAsync(
    var token: String
) : StatsGraph {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(token)
    }

    override val constructor: Int
        get() = 1244130093
    override val encodedSize: Int
        get() {
            // Length prefix takes 1 byte below 254, otherwise 4; the string is padded to 4 bytes
            var size = TlString.encodedSize(token)
            size += if (size < 254) 1 else 4
            val rem = size and 3
            val padding = if (rem != 0) 4 - rem else 0
            // If TlString.encodedSize gives 5, size becomes 6, rem is 2, padding is 2, and the
            // result is 4 + 6 + 2 = 12.
            return 4 + size + padding
        }

    companion object : TlMessageDecoder<StatsGraphAsync> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): StatsGraphAsync {
            // The non-null assertion makes a null string from the stream throw
            // NullPointerException instead of building the object.
            val token = stream.readString(true)!!
            return StatsGraphAsync(token)
        }

        override val constructor: Int
            get() = 1244130093
    }
}
