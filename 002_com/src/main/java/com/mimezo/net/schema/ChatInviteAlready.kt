/*
 * Wraps a single Chat as a ChatInvite: encoding writes that chat in full form, decoding reads one
 * back, and equality, hashing and text all depend on the chat alone.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * User is already in the group/channel.
 *
 * @property chat Chat
 */
class ChatInviteAlready(
    val chat: Chat,
) : ChatInvite {
    /**
     * Adds 4 bytes to the chat's own encoded size.
     */
    override val encodedSize: Int
        get() = 4 + chat.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        chat.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatInviteAlready) return false
        if (this.chat != other.chat) return false
        return true
    }

    override val constructor: Int
        get() = ChatInviteAlready.constructor

    override fun hashCode(): Int = chat.hashCode()

    override fun toString(): String = "ChatInviteAlready(chat=$chat)"

    companion object : TlMessageDecoder<ChatInviteAlready> {
        override val constructor: Int = 1516793212

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChatInviteAlready {
            // The decoded value is cast to Chat, so a result of another type throws
            // ClassCastException.
            val chat = Chat.unsafeDecodeFull(stream) as Chat
            return ChatInviteAlready(chat)
        }
    }
}
