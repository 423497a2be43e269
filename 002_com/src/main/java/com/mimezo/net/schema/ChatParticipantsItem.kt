/*
 * Encodes a chat id, a vector of participants and a version number, in that order. The vector is
 * framed by a fixed vector constructor and an element count. Each element carries its own full
 * encoding, so mixed participant types can be read back.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

data class ChatParticipantsItem(
    override val chatId: Long,
    val participants: ArrayList<TlMessage>,
    var version: Int,
) : ChatParticipants {
    constructor() : this (0L, ArrayList(), 0)

    override val constructor: Int = 1018991608
    override val encodedSize: Int
        get() {
            // vector constructor and count, followed by every element's full encoding
            var participantsSize = (32 + 32) / 8
            for (participant in participants) {
                participantsSize += participant.encodedSize
            }
            // The fixed part is 4 + 8 + 4 = 16 bytes; with two 12-byte participants the total is
            // 16 + 8 + 24 = 48.
            return (32 + 64 + 32) / 8 + participantsSize
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(chatId)
        // vector constructor
        stream.writeInt32(481674261)
        stream.writeInt32(participants.size)
        for (participant in participants) {
            participant.encodeFull(stream)
        }
        stream.writeInt32(version)
    }

    companion object : TlMessageDecoder<ChatParticipantsItem> {
        override val constructor: Int = 1018991608

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChatParticipantsItem {
            val chatId = stream.readInt64(true)
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                // Any other value means the stream is not positioned at a vector, so decoding
                // stops rather than misreading the count.
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            // A negative count throws IllegalArgumentException, while a count of zero yields an
            // empty list followed directly by the version.
            require(count >= 0) { "Invalid vector size: $count" }
            val participants = ArrayList<TlMessage>()
            for (i in 0 until count) {
                participants.add(ChatParticipant.unsafeDecodeFull(stream))
            }
            val version = stream.readInt32(true)
            return ChatParticipantsItem(chatId, participants, version)
        }
    }
}
