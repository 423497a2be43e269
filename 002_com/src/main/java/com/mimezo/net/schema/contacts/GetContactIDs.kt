/*
 * Request holding a 64-bit hash whose reply is a plain vector of 32-bit integers, read directly in
 * decodeResponse rather than through a type decoder.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.vector.TlVectorOfInt
import com.mimezo.tgnet.AbstractSerializedData

data class GetContactIDs(
    val hash: Long,
) : TlFunctionSingleton {
    override fun encodeBody(stream: AbstractSerializedData) {
        /* hash */ stream.writeInt64(hash)
    }

    override val encodedSize: Int get() {
        var size = 4
        // The 8 bytes of the hash bring the total to 12.
        size += 8
        return size
    }

    override val constructor: Int get() = constructorId

    @Suppress("UNCHECKED_CAST")
    override fun decodeResponse(stream: AbstractSerializedData): TlVectorOfInt {
        // Response is a vector of ints: vector constructor, element count, then the values.
        val magic = stream.readInt32(true)
        // Any value other than the vector constructor aborts with UnknownConstructor before the
        // count is read.
        if (magic != 0x1cb5c415) {
            throw UnknownConstructor(magic.toUInt(), intArrayOf())
        }
        val count = stream.readInt32(true)
        // A negative count fails require. For a count of 3, the method consumes 4 + 4 + 3 * 4 = 20
        // bytes.
        require(count >= 0) { "Negative vector size: $count" }
        val ids = TlVectorOfInt(0)
        for (i in 0 until count) {
            ids.add(stream.readInt32(true))
        }
        return ids
    }

    companion object : TlMessageDecoder<GetContactIDs> {
        const val constructorId = 0x7adc669d

        override val constructor: Int get() = constructorId

        @Suppress("UNCHECKED_CAST")
        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetContactIDs {
            // The hash is the only field and is read as one 64-bit value.
            val hash = stream.readInt64(true)
            return GetContactIDs(
                hash = hash,
            )
        }
    }
}
