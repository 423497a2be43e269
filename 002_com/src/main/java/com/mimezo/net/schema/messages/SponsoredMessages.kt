/*
 * Encodes and decodes a result that holds three boxed vectors in a fixed order: sponsored
 * messages, then the chats and users they mention. encodeBody writes each list as a vector header,
 * a count and fully encoded elements. unsafeDecodeBody reads them back in that same order, so the
 * lists cannot be reordered on one side alone. encodedSize has to agree with what encodeBody
 * writes.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.SponsoredMessage
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Represents a list of sponsored messages.
 *
 * @param messages The sponsored messages
 * @param chats Chats mentioned in the sponsored messages
 * @param users Users mentioned in the sponsored messages
 */
public data class SponsoredMessages(
    public var messages: ArrayList<@JvmWildcard TlMessage>,
    public var chats: ArrayList<@JvmWildcard TlMessage>,
    public var users: ArrayList<@JvmWildcard TlMessage>,
) : TlType, TlMessage {
    /**
     * Any TlMessage in the lists is encoded as it is, but the decoder only rebuilds
     * SponsoredMessage, Chat and User elements.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        // Each list is a boxed vector: constructor, element count, elements
        stream.writeInt32(481674261)
        stream.writeInt32(this.messages.size)
        for (message in this.messages) message.encodeFull(stream)
        stream.writeInt32(481674261)
        stream.writeInt32(this.chats.size)
        for (chat in this.chats) chat.encodeFull(stream)
        stream.writeInt32(481674261)
        stream.writeInt32(this.users.size)
        for (user in this.users) user.encodeFull(stream)
    }

    /**
     * The size is 4 bytes plus, for each list, an 8-byte header and its elements' sizes, so three
     * empty lists give 4 + 24 = 28.
     */
    override val encodedSize: Int get() =
        4 + (8 + this.messages.sumOf { it.encodedSize }) +
            (8 + this.chats.sumOf { it.encodedSize }) + (8 +
            this.users.sumOf { it.encodedSize })

    override val constructor: Int get() = 1705297877

    public companion object : TlMessageDecoder<SponsoredMessages> {
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): SponsoredMessages {
            // Each list must begin with the vector header, or decoding stops with
            // UnknownConstructor and the rest of the stream is left unread.
            val messagesConstructor = stream.readInt32(true)
            if (messagesConstructor != 481674261) {
                throw UnknownConstructor(messagesConstructor.toUInt(), intArrayOf(481674261))
            }
            val messagesCount = stream.readInt32(true)
            val messages = ArrayList<TlMessage>()
            // Counts come from the stream, so a count of zero or less yields an empty list and the
            // next read starts at the chats header.
            for (i in 0 until messagesCount) messages.add(SponsoredMessage.unsafeDecodeFull(stream))
            val chatsConstructor = stream.readInt32(true)
            if (chatsConstructor != 481674261) {
                throw UnknownConstructor(chatsConstructor.toUInt(), intArrayOf(481674261))
            }
            val chatsCount = stream.readInt32(true)
            val chats = ArrayList<TlMessage>()
            for (i in 0 until chatsCount) chats.add(Chat.unsafeDecodeFull(stream))
            val usersConstructor = stream.readInt32(true)
            if (usersConstructor != 481674261) {
                throw UnknownConstructor(usersConstructor.toUInt(), intArrayOf(481674261))
            }
            val usersCount = stream.readInt32(true)
            val users = ArrayList<TlMessage>()
            for (i in 0 until usersCount) users.add(User.unsafeDecodeFull(stream))
            return SponsoredMessages(messages = messages, chats = chats, users = users)
        }

        public override val constructor: Int get() = 1705297877
    }
}
