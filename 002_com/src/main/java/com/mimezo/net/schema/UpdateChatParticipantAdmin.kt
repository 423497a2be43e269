/*
 * Carries a change to one user's admin status in a chat as a serializable update. encodeBody
 * writes the chat id, the user id, the nested Bool and the version, in that order, and the
 * companion decoder reads them back in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateChatParticipantAdmin(
    var chatId: Long,
    var userId: Long,
    var isAdmin: Bool,
    var version: Int
): Update {
    // Leading 4 bytes are the constructor id
    override val encodedSize: Int get() = 4 + 8 + 8 + isAdmin.encodedSize + 4

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(chatId)
        stream.writeInt64(userId)
        isAdmin.encodeFull(stream)
        stream.writeInt32(version)
    }

    override val constructor: Int get() = -674602590

    companion object : TlMessageDecoder<UpdateChatParticipantAdmin> {
        override val constructor: Int get() = -674602590

        /**
         * Reads in the same order that encodeBody writes, so changing one order without the other
         * misaligns every later field.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData) = UpdateChatParticipantAdmin(
            chatId =  stream.readInt64(true),
            userId = stream.readInt64(true),
            isAdmin = Bool.unsafeDecodeFull(stream),
            version = stream.readInt32(true)
        )
    }
}
