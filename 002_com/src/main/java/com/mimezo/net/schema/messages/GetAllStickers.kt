/*
 * Defines a request that carries one 64-bit hash, written as 8 bytes. The companion reads that
 * value back into a new instance. The reply is read as AllStickers. The instance and the companion
 * report the same constructor value.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class GetAllStickers
(
    var hash: Long,
): TlFunctionSingleton
{
    companion object: TlMessageDecoder<GetAllStickers>
    {
        /**
         * toInt keeps the 32 bits of 0xb8a0a1a8, which gives a negative Int.
         */
        override val constructor get() = 0xb8a0a1a8.toInt()
        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetAllStickers
        {
            val _result_hash = stream.readInt64(true)

            val _returnValue = GetAllStickers(
                hash = _result_hash,
            )
            return _returnValue
        }
    }
    override val constructor get() = 0xb8a0a1a8.toInt()
    override val encodedSize: Int get() {
        // The size is fixed at 12 bytes, whatever the hash value is.
        return 4   + 8
    }
    override fun encodeBody(stream: AbstractSerializedData)
    {
        stream.writeInt64(hash)
    }

    override fun decodeResponse(stream: AbstractSerializedData): AllStickers
    {
        return AllStickers.unsafeDecodeFull(stream)
    }



    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is GetAllStickers) return false
        if (hash != other.hash) return false
        return true
    }

    override fun hashCode(): Int
    {
        // The hash depends on the hash field alone, matching equals.
        return 0   + hash.hashCode()
    }

    override fun toString(): String
    {
        return "GetAllStickers(hash=$hash)"
    }
}
