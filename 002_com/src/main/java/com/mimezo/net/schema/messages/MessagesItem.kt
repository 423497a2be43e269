/*
 * Serializes and parses a message-list result made of three vectors (messages, chats and users).
 * Each vector is written as the vector id, a count and the fully encoded elements. Decoding reads
 * the vectors in that same order and builds the elements with the Message, Chat and User decoders,
 * so the write order and the read order must stay aligned.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.Message
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

/**
 * The lists accept any TlMessage. A value of another kind will still encode, but it will not
 * decode back through these lists' element decoders.
 */
data class MessagesItem(
    var messages: ArrayList<TlMessage>,
    var chats: ArrayList<TlMessage>,
    var users: ArrayList<TlMessage>
): Messages {
    override val constructor: Int
        get() = -1938715001

    override fun encodeBody(stream: AbstractSerializedData) {
        // Each list is written as a vector: vector constructor id, element count, elements
        val tmpmessages = this.messages;
        stream.writeInt32(481674261);
        stream.writeInt32(tmpmessages.size);
        for (obj in tmpmessages) {
            obj.encodeFull(stream);
        }
        val tmpchats = this.chats;
        stream.writeInt32(481674261);
        stream.writeInt32(tmpchats.size);
        for (obj in tmpchats) {
            obj.encodeFull(stream);
        }
        val tmpusers = this.users;
        stream.writeInt32(481674261);
        stream.writeInt32(tmpusers.size);
        for (obj in tmpusers) {
            obj.encodeFull(stream);
        }
    }

    /**
     * The size is the type id plus an eight-byte header per vector, plus the elements. For one
     * 20-byte message with empty chats and users, this gives 4 + 8 + 20 + 8 + 8 = 48.
     */
    override val encodedSize: Int
        get() = 4 + 8 + messages.sumOf { t -> t.encodedSize } + 8 + chats.sumOf { t -> t.encodedSize } + 8 + users.sumOf { t -> t.encodedSize }

    companion object: TlMessageDecoder<MessagesItem> {
        override val constructor: Int
            get() = -1938715001

        @Throws(UnknownConstructor::class, IOException::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessagesItem {
            // A wrong vector id raises UnknownConstructor naming the expected id. A negative count
            // raises IOException before the list is allocated.
            val messagesVector = stream.readInt32(true)
            if (messagesVector != 481674261) {
                throw UnknownConstructor(messagesVector.toUInt(), intArrayOf(481674261))
            }
            val messagesCount = stream.readInt32(true)
            if (messagesCount < 0) {
                throw IOException("Invalid vector size: $messagesCount")
            }
            val messages = ArrayList<TlMessage>()
            for (i in 0 until messagesCount) {
                messages.add(Message.unsafeDecodeFull(stream))
            }

            val chatsVector = stream.readInt32(true)
            if (chatsVector != 481674261) {
                throw UnknownConstructor(chatsVector.toUInt(), intArrayOf(481674261))
            }
            val chatsCount = stream.readInt32(true)
            if (chatsCount < 0) {
                throw IOException("Invalid vector size: $chatsCount")
            }
            val chats = ArrayList<TlMessage>()
            for (i in 0 until chatsCount) {
                chats.add(Chat.unsafeDecodeFull(stream))
            }

            val usersVector = stream.readInt32(true)
            if (usersVector != 481674261) {
                throw UnknownConstructor(usersVector.toUInt(), intArrayOf(481674261))
            }
            val usersCount = stream.readInt32(true)
            if (usersCount < 0) {
                throw IOException("Invalid vector size: $usersCount")
            }
            val users = ArrayList<TlMessage>()
            for (i in 0 until usersCount) {
                users.add(User.unsafeDecodeFull(stream))
            }

            // Any failure part way through throws, so a partly filled MessagesItem is never
            // returned.
            return MessagesItem(messages = messages, chats = chats, users = users)
        }
    }
}
