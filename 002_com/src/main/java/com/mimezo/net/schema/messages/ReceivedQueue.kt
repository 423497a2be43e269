/*
 * Encodes a TL function call that holds one int, maxQts, and decodes its reply as a vector of
 * 64-bit values. The reply path checks the vector constructor, then reads a count and that many
 * raw longs, with no constructor per element.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.vector.TlVectorOfLong
import com.mimezo.tgnet.AbstractSerializedData

public data class ReceivedQueue(
    public var maxQts: Int,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 1436924774

    /**
     * The constructor id plus maxQts, 4 bytes each.
     */
    override val encodedSize: Int
        get() = 8

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(maxQts)
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun decodeResponse(stream: AbstractSerializedData): TlVectorOfLong {
        val vectorConstructor = stream.readInt32(true)
        // TL vector constructor
        if (vectorConstructor != 481674261) {
            throw UnknownConstructor(vectorConstructor.toUInt())
        }
        // A count of 3 reads 24 more bytes; zero or a negative count reads nothing and returns an
        // empty vector.
        val count = stream.readInt32(true)
        val vector = TlVectorOfLong(0)
        for (i in 0 until count) {
            vector.add(stream.readInt64(true))
        }
        return vector
    }

    public companion object : TlMessageDecoder<ReceivedQueue> {
        override val constructor: Int
            get() = 1436924774

        @OptIn(ExperimentalUnsignedTypes::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ReceivedQueue =
            ReceivedQueue(stream.readInt32(true))
    }
}
