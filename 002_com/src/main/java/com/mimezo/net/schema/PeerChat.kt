/*
 * Represents a basic chat peer by a 64-bit chat id. It has the same fixed layout as PeerChannel
 * but its own constructor, so the two decode to distinct classes even when their ids are equal.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

// peerChat#36c6019a chat_id:long = Peer
class PeerChat(
    val chatId: Long
) : Peer {
    override val constructor: Int
        inline get() = 0x36C6019A.toInt()

    /**
     * Always 12 bytes: 4 outside the body plus the 8-byte id.
     */
    override val encodedSize: Int get() {
        return 0 +
                4 +
                8
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(chatId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A PeerChat never equals a PeerChannel, even when chatId and channelId hold the same
        // number.
        if (other !is PeerChat) return false

        if (chatId != other.chatId) return false
        return true
    }

    override fun hashCode(): Int {
        return chatId.hashCode()
    }

    override fun toString(): String {
        return "PeerChat(chatId=$chatId)"
    }

    companion object : TlMessageDecoder<PeerChat> {
        override val constructor: Int
            inline get() = 0x36C6019A.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): PeerChat {
            val chatId = stream.readInt64(true)
            return PeerChat(chatId)
        }
    }
}
