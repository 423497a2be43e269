/*
 * Defines a request for archived stickers. It is written as a 32-bit flags word whose bit 0 holds
 * masks, then offsetId as 8 bytes, then limit as 4 bytes. Decoding reads the fields in that same
 * order, so the order of writes and the order of reads must change together. The reply is read as
 * ArchivedStickers.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class GetArchivedStickers
(
    var masks: Boolean,
    var offsetId: Long,
    var limit: Int,
): TlFunctionSingleton
{
    companion object: TlMessageDecoder<GetArchivedStickers>
    {
        override val constructor get() = 0x57f17692.toInt()
        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetArchivedStickers
        {
            val _flags = stream.readInt32(true)
            // Only bit 0 is tested, so other set bits are ignored: flags 3 still gives masks true.
            val _result_masks =
                    (_flags and 1) != 0
            val _result_offsetId = stream.readInt64(true)
            val _result_limit = stream.readInt32(true)

            val _returnValue = GetArchivedStickers(
                masks = _result_masks,
                offsetId = _result_offsetId,
                limit = _result_limit,
            )
            return _returnValue
        }
    }
    override val constructor get() = 0x57f17692.toInt()
    override val encodedSize: Int get() {
        // The size is fixed: 4 + 4 + 8 + 4 = 20 bytes, because no field is optional.
        return 4   + 4 + 8 + 4
    }
    override fun encodeBody(stream: AbstractSerializedData)
    {
        // flags: bit 0 is masks
        stream.writeInt32(
            ((if (masks) 1 else 0) or 0x0))
        // offsetId and limit come after the flags word, in the order unsafeDecodeBody reads them.
        stream.writeInt64(offsetId)
        stream.writeInt32(limit)
    }

    override fun decodeResponse(stream: AbstractSerializedData): ArchivedStickers
    {
        return ArchivedStickers.unsafeDecodeFull(stream)
    }



    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is GetArchivedStickers) return false
        if (masks != other.masks) return false
        if (offsetId != other.offsetId) return false
        if (limit != other.limit) return false
        return true
    }

    override fun hashCode(): Int
    {
        // The fields are combined with multiplier 31. For example, masks false (1237), offsetId 0
        // and limit 10 give (1237·31 + 0)·31 + 10 = 1188767.
        return (masks.hashCode() * 31 + offsetId.hashCode()) * 31 + limit
    }

    override fun toString(): String
    {
        return "GetArchivedStickers(masks=$masks, offsetId=$offsetId, limit=$limit)"
    }
}
