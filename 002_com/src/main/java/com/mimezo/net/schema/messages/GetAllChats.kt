/*
 * Defines a request that carries a list of chat ids to exclude. The list is sent as a vector: the
 * 0x1cb5c415 marker, a 32-bit count, then each id as 8 bytes. Decoding checks the marker before it
 * reads the count and the ids. The reply is read as Chats.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlVector
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

class GetAllChats
(
    var exceptIds: ArrayList<Long>,
): TlFunctionSingleton
{
    companion object: TlMessageDecoder<GetAllChats>
    {
        /**
         * 0x875f74be is too large for Int, so toInt keeps the same 32 bits as a negative Int.
         */
        override val constructor get() = 0x875f74be.toInt()
        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetAllChats
        {
            // TL vector header: constructor id, then element count
            val _vectorConstructor = stream.readInt32(true)
            if (_vectorConstructor != 0x1cb5c415)
                // Any other leading value stops decoding here, before the count is read.
                throw UnknownConstructor(_vectorConstructor.toUInt(), intArrayOf())
            val _count = stream.readInt32(true)
            // A count of zero gives an empty list. Ids are added in stream order, so the list
            // keeps the order they were sent in.
            val _result_exceptIds = ArrayList<Long>(_count)
            for (i in 0 until _count)
                _result_exceptIds.add(stream.readInt64(true))

            val _returnValue = GetAllChats(
                exceptIds = _result_exceptIds,
            )
            return _returnValue
        }
    }
    override val constructor get() = 0x875f74be.toInt()
    // For example, 3 ids give 4 + 8 + 24 = 36 bytes.
    override val encodedSize: Int get() {
        val _calcSizeOnly = TlVector

        // constructor id, vector header and 8 bytes per id
        return 4 + 8 + 8 * exceptIds.size
    }
    override fun encodeBody(stream: AbstractSerializedData)
    {
        val _calcSizeOnly = TlVector

        // This marker must match the value that unsafeDecodeBody checks.
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(exceptIds.size)
        for (id in exceptIds)
            stream.writeInt64(id)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Chats
    {
        return Chats.unsafeDecodeFull(stream)
    }



    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is GetAllChats) return false
        // List equality depends on order, so the same ids in a different order are not equal.
        if (exceptIds != other.exceptIds) return false
        return true
    }

    override fun hashCode(): Int
    {
        return 0   + exceptIds.hashCode()
    }

    override fun toString(): String
    {
        return "GetAllChats(exceptIds=$exceptIds)"
    }
}
