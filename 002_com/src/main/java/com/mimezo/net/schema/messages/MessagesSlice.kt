/*
 * Holds one page of a message list with its related chats and users, and converts it to and from a
 * serialized stream. encodeBody writes a flags word, the count, the optional integers chosen by
 * those flags, then three length-prefixed vectors. The companion decoder reads the same fields
 * back in the same order, so the two must change together. encodedSize predicts the encoded byte
 * length, including the constructor word that encodeBody itself does not write.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.Message
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

data class MessagesSlice(
    var inexact: Boolean,
    var count: Int,
    var nextRate: Int?,
    var offsetIdOffset: Int?,
    var messages: ArrayList<Message>,
    var chats: ArrayList<Chat>,
    var users: ArrayList<User>,
) : Messages {

    override val constructor: Int
        get() = 978610270

    // constructor, flags and count, then the optional fields and three vectors (header and size each)
    override val encodedSize: Int
        get() = 12 +
            (if (nextRate != null) 4 else 0) +
            (if (offsetIdOffset != null) 4 else 0) +
            8 + messages.sumOf { it.encodedSize } +
            8 + chats.sumOf { it.encodedSize } +
            8 + users.sumOf { it.encodedSize }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Bit 1 marks nextRate and bit 4 marks offsetIdOffset, while bit 2 carries inexact on its
        // own with no payload. Example: inexact true, nextRate 5 and offsetIdOffset null give
        // flags 3, so only nextRate follows the count.
        val flags = (if (inexact) 2 else 0) or
            (if (nextRate != null) 1 else 0) or
            (if (offsetIdOffset != null) 4 else 0)
        stream.writeInt32(flags)
        stream.writeInt32(count)
        // The non-null assertions cannot fail, because each bit is set above only when its field
        // is non-null.
        if (flags and 1 != 0) stream.writeInt32(nextRate!!)
        if (flags and 4 != 0) stream.writeInt32(offsetIdOffset!!)
        // vector constructor, then size and elements
        stream.writeInt32(481674261)
        stream.writeInt32(messages.size)
        for (message in messages) message.encodeFull(stream)
        stream.writeInt32(481674261)
        stream.writeInt32(chats.size)
        for (chat in chats) chat.encodeFull(stream)
        stream.writeInt32(481674261)
        stream.writeInt32(users.size)
        for (user in users) user.encodeFull(stream)
    }

    companion object : TlMessageDecoder<MessagesSlice> {
        override val constructor: Int = 978610270

        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessagesSlice {
            // Flags must be read first, because they decide whether the two optional integers come
            // before the vectors.
            val flags = stream.readInt32(true)
            val inexact = flags and 2 != 0
            val count = stream.readInt32(true)
            val nextRate = if (flags and 1 != 0) stream.readInt32(true) else null
            val offsetIdOffset = if (flags and 4 != 0) stream.readInt32(true) else null

            val messagesHeader = stream.readInt32(true)
            // A mismatched header stops decoding with UnknownConstructor, leaving the stream
            // partly consumed and the later vectors unread.
            if (messagesHeader != 481674261) {
                throw UnknownConstructor(messagesHeader.toUInt(), intArrayOf(481674261))
            }
            val messagesCount = stream.readInt32(true)
            val messages = ArrayList<Message>()
            // A count of zero or less leaves the list empty, and the cast fails if an element
            // decodes to something other than a Message.
            repeat(messagesCount) { messages.add(Message.unsafeDecodeFull(stream) as Message) }

            val chatsHeader = stream.readInt32(true)
            if (chatsHeader != 481674261) {
                throw UnknownConstructor(chatsHeader.toUInt(), intArrayOf(481674261))
            }
            val chatsCount = stream.readInt32(true)
            val chats = ArrayList<Chat>()
            repeat(chatsCount) { chats.add(Chat.unsafeDecodeFull(stream) as Chat) }

            val usersHeader = stream.readInt32(true)
            if (usersHeader != 481674261) {
                throw UnknownConstructor(usersHeader.toUInt(), intArrayOf(481674261))
            }
            val usersCount = stream.readInt32(true)
            val users = ArrayList<User>()
            repeat(usersCount) { users.add(User.unsafeDecodeFull(stream) as User) }

            return MessagesSlice(
                inexact = inexact,
                count = count,
                nextRate = nextRate,
                offsetIdOffset = offsetIdOffset,
                messages = messages,
                chats = chats,
                users = users
            )
        }
    }
}
