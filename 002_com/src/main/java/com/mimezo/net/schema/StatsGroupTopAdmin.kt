/*
 * Carries one user id and three counts as a fixed 24-byte binary record tagged by a constructor
 * id. encodeBody writes the fields in their declared order and the companion decoder reads them
 * back in that same order, so the two must change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class StatsGroupTopAdmin(
    /**
     * [int64]
     */
    val userId: Long,
    /**
     * [int]
     */
    val deleted: Int,
    /**
     * [int]
     */
    val kicked: Int,
    /**
     * [int]
     */
    val banned: Int,
) : TlType, TlMessage {
    /**
     * Counts 4 bytes of constructor id, 8 for userId and 4 for each of the three ints: 4+8+12=24.
     */
    override val encodedSize: Int
        get() = 24

    override val constructor: Int
        get() = -682079097

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(userId)
        stream.writeInt32(deleted)
        stream.writeInt32(kicked)
        stream.writeInt32(banned)
    }

    companion object : TlMessageDecoder<StatsGroupTopAdmin> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData) = StatsGroupTopAdmin(
            userId = stream.readInt64(true),
            deleted = stream.readInt32(true),
            kicked = stream.readInt32(true),
            banned = stream.readInt32(true),
        )

        override val constructor: Int get() = -682079097
    }
}
