/*
 * Reads and writes a sent-code variant made of a string prefix and an integer length. encodeBody
 * writes the prefix then the length, and the companion decoder reads them back in that same order,
 * so the two must change together.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

@ExperimentalUnsignedTypes
data class SentCodeTypeMissedCall(
    val prefix: String,
    val length: Int
): SentCodeType {
    override val constructor: Int
        get() = -2113903484

    override val encodedSize: Int get() {
        var size = 0
        val prefix = this.prefix
        if (prefix != null) {
            val swidth = TlString.encodedSize(prefix)
            // Strings shorter than 254 bytes take a 1-byte length header and longer ones take 4.
            // For example, a 5-byte prefix gives len 6 and pad 2, so it adds 8 bytes.
            val len = swidth + if (swidth < 254) 1 else 4
            val pad = len and 3
            // strings are padded to a multiple of 4 bytes
            size += len + if (pad != 0) 4 - pad else 0
        }
        size += 4
		size += 4
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(prefix)
		stream.writeInt32(length)
    }

    companion object: TlMessageDecoder<SentCodeTypeMissedCall> {
        override val constructor: Int
            get() = -2113903484

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SentCodeTypeMissedCall {
            val prefix = stream.readString(true)
			val length = stream.readInt32(true)
            return SentCodeTypeMissedCall(prefix!!, length)
        }
    }
}
