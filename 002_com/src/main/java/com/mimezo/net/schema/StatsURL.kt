/*
 * Wraps one URL string as a binary record whose size depends on the string length; encodeBody and
 * the decoder each handle just that string.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class StatsURL(
    /**
     * [string]
     */
    val url: String,
) : TlType, TlMessage {
    override val encodedSize: Int
        get() {
            // length prefix plus string bytes, then padding, after the 4-byte constructor id
            var size = TlString.encodedSize(url)
            // The prefix takes 1 byte below 254 and 4 bytes otherwise, and the sum is then padded
            // to a multiple of 4: a value of 10 becomes 11, rest is 3, one pad byte is added,
            // giving 4+11+1=16.
            size += if (size < 254) 1 else 4
            val rest = size and 3
            return 4 + size + (if (rest == 0) 0 else 4 - rest)
        }

    override val constructor: Int
        get() = 1202287072

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(url)
    }

    companion object : TlMessageDecoder<StatsURL> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData) = StatsURL(
            url = stream.readString(true)!!,
        )

        override val constructor: Int get() = 1202287072
    }
}
