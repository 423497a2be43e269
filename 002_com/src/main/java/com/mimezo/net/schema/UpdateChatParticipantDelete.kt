/*
 * Encodes the removal of a participant as two 64-bit ids and a 32-bit version, and its companion
 * decodes the same three fields in that order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateChatParticipantDelete(
    var chatId: Long,
    var userId: Long,
    var version: Int
): Update {
    // Leading 4 bytes are the constructor id
    override val encodedSize: Int get() = 4 + 8 + 8 + 4

    /**
     * Writes exactly 20 bytes, and with the 4-byte constructor id that gives the fixed encodedSize
     * of 24.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(chatId)
        stream.writeInt64(userId)
        stream.writeInt32(version)
    }

    override val constructor: Int get() = -483443337

    companion object: TlMessageDecoder<UpdateChatParticipantDelete> {
        override val constructor: Int get() = -483443337

        override fun unsafeDecodeBody(stream: AbstractSerializedData) = UpdateChatParticipantDelete(
            chatId =  stream.readInt64(true),
            userId = stream.readInt64(true),
            version = stream.readInt32(true)
        )
    }
}
