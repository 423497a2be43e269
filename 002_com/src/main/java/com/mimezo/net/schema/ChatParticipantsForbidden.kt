/*
 * Encodes a chat id with an optional own participant, writing a flags word ahead of the id so the
 * decoder knows whether a nested participant follows.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class ChatParticipantsForbidden(
    override val chatId: Long,
    val selfParticipant: ChatParticipant?,
) : ChatParticipants {
    override val constructor: Int = -2023500831
    override val encodedSize: Int
        get() = (32 + 32 + 64) / 8 + (selfParticipant?.encodedSize ?: 0)

    override fun encodeBody(stream: AbstractSerializedData) {
        // bit 0 marks the presence of selfParticipant
        val flags = if (selfParticipant != null) 1 else 0
        stream.writeInt32(flags)
        stream.writeInt64(chatId)
        selfParticipant?.encodeFull(stream)
    }

    companion object : TlMessageDecoder<ChatParticipantsForbidden> {
        override val constructor: Int = -2023500831

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChatParticipantsForbidden {
            val flags = stream.readInt32(true)
            // Only bit 0 is tested; any other flag bits are ignored.
            val hasSelfParticipant = flags and 1 != 0
            val chatId = stream.readInt64(true)
            val selfParticipant =
                if (hasSelfParticipant) ChatParticipant.unsafeDecodeFull(stream) else null
            return ChatParticipantsForbidden(chatId, selfParticipant)
        }
    }
}
