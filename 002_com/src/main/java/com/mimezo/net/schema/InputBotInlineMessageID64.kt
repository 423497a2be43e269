/*
 * Holds an inline message ID whose owner is an Int64 and writes or reads it as four fixed-width
 * fields. encodeBody writes dcId, ownerId, id and accessHash in that order, and the companion's
 * unsafeDecodeBody reads them back in the same order, so the two must change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class InputBotInlineMessageID64(
    var dcId: Int,
    var ownerId: Long,
    var id: Int,
    var accessHash: Long
) : InputBotInlineMessageID {
    override val constructor get() = 0xb6d915d7.toInt()
    /**
     * The 4-byte constructor plus the body, 4 + 4+8+4+8 = 28 bytes. It must match the writes in
     * encodeBody.
     */
    override val encodedSize get() = 4 + 4 + 8 + 4 + 8
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(dcId)
        stream.writeInt64(ownerId)
        stream.writeInt32(id)
        stream.writeInt64(accessHash)
    }


    companion object : TlMessageDecoder<InputBotInlineMessageID64> {
        override val constructor get() = 0xb6d915d7.toInt()
        /**
         * Reads only the body, because the constructor has already been consumed by the caller,
         * for example InputBotInlineMessageID.unsafeDecodeFull.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputBotInlineMessageID64 {
            val dcId = stream.readInt32(true)
            val ownerId = stream.readInt64(true)
            val id = stream.readInt32(true)
            val accessHash = stream.readInt64(true)

            return InputBotInlineMessageID64(dcId, ownerId, id, accessHash)
        }
    }
}
