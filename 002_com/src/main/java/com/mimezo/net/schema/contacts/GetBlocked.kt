/*
 * Request carrying an offset and a limit as two 32-bit integers, whose response is decoded as a
 * Blocked value.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class GetBlocked(
    var offset: Int = 0,
    var limit: Int = 0,
) : TlFunctionSingleton {
    override fun encodeBody(stream: AbstractSerializedData) {
        /* offset */ stream.writeInt32(offset)
        /* limit */ stream.writeInt32(limit)
    }

    override val encodedSize: Int get() {
        // The size is 4 for the word not written by encodeBody plus 4 each for offset and limit,
        // giving 12 bytes.
        var size = 4
        size += 4
        size += 4
        return size
    }

    override val constructor: Int get() = constructorId

    /**
     * The reply is decoded in full, constructor included, by Blocked's decoder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun decodeResponse(stream: AbstractSerializedData): Blocked {
        return (Blocked.unsafeDecodeFull(stream)) as Blocked
    }

    companion object : TlMessageDecoder<GetBlocked> {
        const val constructorId = 0xf57c350f.toInt()

        override val constructor: Int get() = constructorId

        @Suppress("UNCHECKED_CAST")
        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetBlocked {
            // The order here must match encodeBody, with offset first and then limit, and both
            // default to 0 when the request is built without arguments.
            val offset = stream.readInt32(true)
            val limit = stream.readInt32(true)
            return GetBlocked(
                offset = offset,
                limit = limit,
            )
        }
    }
}
