/*
 * Graph result variant carrying one error string, written as a length-prefixed padded string by
 * encodeBody and read back by the companion decoder, which rejects a null read.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class StatsGraphError(
    var error: String
) : StatsGraph {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(error)
    }

    override val constructor: Int
        get() = -1092839390
    override val encodedSize: Int
        get() {
            // Length prefix takes 1 byte below 254, otherwise 4; the string is padded to 4 bytes
            var size = TlString.encodedSize(error)
            size += if (size < 254) 1 else 4
            val rem = size and 3
            val padding = if (rem != 0) 4 - rem else 0
            // If TlString.encodedSize gives 300, size becomes 304, rem is 0, no padding is added,
            // and the result is 4 + 304 = 308.
            return 4 + size + padding
        }

    companion object : TlMessageDecoder<StatsGraphError> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): StatsGraphError {
            // The non-null assertion makes a null string from the stream throw
            // NullPointerException instead of building the object.
            val error = stream.readString(true)!!
            return StatsGraphError(error)
        }

        override val constructor: Int
            get() = -1092839390
    }
}
