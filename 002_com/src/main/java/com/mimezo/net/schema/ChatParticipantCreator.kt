/*
 * Represents a participant holding only a user id, encoded as a 4-byte constructor followed by one
 * 8-byte id and decoded back by the companion object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class ChatParticipantCreator(
    override val userId: Long,
) : ChatParticipant {
    override val constructor: Int = -462696732
    /**
     * 32 bits of constructor plus 64 bits of id give 12 bytes.
     */
    override val encodedSize: Int = (32 + 64) / 8

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(userId)
    }

    companion object : TlMessageDecoder<ChatParticipantCreator> {
        override val constructor: Int = -462696732

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChatParticipantCreator {
            val userId = stream.readInt64(true)
            return ChatParticipantCreator(userId)
        }
    }
}
