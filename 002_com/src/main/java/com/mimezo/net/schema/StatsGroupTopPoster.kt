/*
 * Carries a user id, a message count and an average character count as a fixed-size binary record;
 * encodeBody and the companion decoder handle the three fields in the same order, which the byte
 * layout depends on.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class StatsGroupTopPoster(
    /**
     * [int64]
     */
    val userId: Long,
    /**
     * [int]
     */
    val messages: Int,
    /**
     * [int]
     */
    val avgChars: Int,
) : TlType, TlMessage {
    /**
     * Counts 4 bytes of constructor id, 8 for userId and 4 each for messages and avgChars:
     * 4+8+4+4=20.
     */
    override val encodedSize: Int
        get() = 20

    override val constructor: Int
        get() = -1660637285

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(userId)
        stream.writeInt32(messages)
        stream.writeInt32(avgChars)
    }

    companion object : TlMessageDecoder<StatsGroupTopPoster> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData) = StatsGroupTopPoster(
            userId = stream.readInt64(true),
            messages = stream.readInt32(true),
            avgChars = stream.readInt32(true),
        )

        override val constructor: Int get() = -1660637285
    }
}
