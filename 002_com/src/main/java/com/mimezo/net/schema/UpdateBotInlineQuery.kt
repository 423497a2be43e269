/*
 * Represents a TL update for a bot's inline query, with an optional location and peer type, and
 * converts it to and from an AbstractSerializedData stream. A flags word written first records
 * which optional fields follow. The decoder reads it before anything else and uses the same bits
 * to decide whether to read each optional object. encodedSize counts an optional field only when
 * it is present, mirroring encodeBody.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class UpdateBotInlineQuery(
    @JvmField var queryId: Long,
    @JvmField var userId: Long,
    @JvmField var query: String,
    @JvmField var geo: GeoPoint?,
    @JvmField var peerType: InlineQueryPeerType?,
    @JvmField var offset: String
) : Update {
    override val constructor: Int
        get() = 0x496f379c

    override fun encodeBody(stream: AbstractSerializedData) {
        val hasGeo = geo != null
        val hasPeerType = peerType != null
        // Bit 1 marks geo and bit 2 marks peerType, so with only peerType set the flags word is 2,
        // and with both it is 3.
        stream.writeInt32(((if (hasGeo) 1 else 0) or (if (hasPeerType) 2 else 0)).toInt())
        stream.writeInt64(queryId)
        stream.writeInt64(userId)
        stream.writeString(query)
        // Absent fields are skipped entirely, so the decoder depends on the flags to stay aligned
        // with the stream.
        if (hasGeo) geo!!.encodeFull(stream)
        if (hasPeerType) peerType!!.encodeFull(stream)
        stream.writeString(offset)
    }

    override val encodedSize: Int
        get() {
            val size = (geo?.encodedSize ?: 0) + 8 + (peerType?.encodedSize ?: 0) + 16
            // TL strings: length prefix plus alignment
            var querySize = TlString.encodedSize(query)
            querySize += if (querySize < 254) 1 else 4
            val queryPadding = querySize and 3
            querySize += if (queryPadding == 0) 0 else 4 - queryPadding
            var offsetSize = TlString.encodedSize(offset)
            offsetSize += if (offsetSize < 254) 1 else 4
            val offsetPadding = offsetSize and 3
            offsetSize += if (offsetPadding == 0) 0 else 4 - offsetPadding
            return size + querySize + offsetSize
        }

    companion object : TlMessageDecoder<UpdateBotInlineQuery> {
        override val constructor: Int = 0x496f379c

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateBotInlineQuery {
            val flags = stream.readInt32(true)
            // These parse as (flags and 1) != 0, since infix calls bind tighter than equality in
            // Kotlin.
            val hasGeo = flags and 1 != 0
            val hasPeerType = flags and 2 != 0
            return UpdateBotInlineQuery(
                    stream.readInt64(true),
                    stream.readInt64(true),
                    stream.readString(true)!!,
                    if (hasGeo) GeoPoint.Companion.unsafeDecodeFull(stream) else null,
                    if (hasPeerType) InlineQueryPeerType.Companion.unsafeDecodeFull(stream) else null,
                    stream.readString(true)!!
                            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateBotInlineQuery) return false

        if (queryId != other.queryId) return false
        if (userId != other.userId) return false
        if (query != other.query) return false
        if (geo != other.geo) return false
        if (peerType != other.peerType) return false
        if (offset != other.offset) return false

        return true
    }

    override fun hashCode(): Int {
        var result = queryId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + query.hashCode()
        // A missing optional field contributes 0, matching equals, which treats two nulls as
        // equal.
        result = 31 * result + (geo?.hashCode() ?: 0)
        result = 31 * result + (peerType?.hashCode() ?: 0)
        result = 31 * result + offset.hashCode()
        return result
    }

    override fun toString(): String =
            "UpdateBotInlineQuery(queryId=$queryId, userId=$userId, query=$query, geo=$geo, peerType=$peerType, offset=$offset)"
}
