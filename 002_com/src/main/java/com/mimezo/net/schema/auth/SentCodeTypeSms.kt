/*
 * Encodes and decodes a sent-code variant that holds only a length, written and read as one 32-bit
 * integer.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

@ExperimentalUnsignedTypes
data class SentCodeTypeSms(
    val length: Int
): SentCodeType {
    override val constructor: Int
        get() = 0xc000bba2.toInt()

    override val encodedSize: Int get() {
        var size = 0
        // The total is eight bytes: 4 for the length written by encodeBody, plus 4 that encodeBody
        // does not write, matching the 32-bit constructor.
        size += 4
		size += 4
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt32(length)
    }

    companion object: TlMessageDecoder<SentCodeTypeSms> {
        override val constructor: Int
            get() = 0xc000bba2.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SentCodeTypeSms {
			val length = stream.readInt32(true)
            return SentCodeTypeSms(length)
        }
    }
}
