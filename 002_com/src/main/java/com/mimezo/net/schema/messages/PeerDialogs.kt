/*
 * Holds dialogs together with their messages, chats, users and an update state, and converts them
 * to and from a serialized stream. encodeBody writes four length-prefixed vectors and then the
 * state, and the companion decoder reads them back in that same order. There are no flags or
 * optional fields. encodedSize predicts the encoded byte length, counting the constructor word
 * that encodeBody itself does not write.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.Dialog
import com.mimezo.net.schema.Message
import com.mimezo.net.schema.User
import com.mimezo.net.schema.updates.State
import com.mimezo.tgnet.AbstractSerializedData

data class PeerDialogs(
    var dialogs: ArrayList<Dialog>,
    var messages: ArrayList<Message>,
    var chats: ArrayList<Chat>,
    var users: ArrayList<User>,
    var state: State,
) : TlType, TlMessage {
    override val constructor: Int
        get() = 863093588

    // constructor, four vectors (header and size each) and the state
    override val encodedSize: Int
        get() = 4 +
            8 + dialogs.sumOf { it.encodedSize } +
            8 + messages.sumOf { it.encodedSize } +
            8 + chats.sumOf { it.encodedSize } +
            8 + users.sumOf { it.encodedSize } +
            state.encodedSize

    /**
     * With all four lists empty, encodedSize is 4, plus 32 for the vector headers and sizes, plus
     * state.encodedSize. This method writes all of that except the leading constructor word.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        // vector constructor, then size and elements
        stream.writeInt32(481674261)
        stream.writeInt32(dialogs.size)
        for (dialog in dialogs) dialog.encodeFull(stream)
        stream.writeInt32(481674261)
        stream.writeInt32(messages.size)
        for (message in messages) message.encodeFull(stream)
        stream.writeInt32(481674261)
        stream.writeInt32(chats.size)
        for (chat in chats) chat.encodeFull(stream)
        stream.writeInt32(481674261)
        stream.writeInt32(users.size)
        for (user in users) user.encodeFull(stream)
        // The state goes after all four vectors, matching the decoder, which reads it only once
        // the users vector is complete.
        state.encodeFull(stream)
    }

    companion object : TlMessageDecoder<PeerDialogs> {
        override val constructor: Int = 863093588

        override fun unsafeDecodeBody(stream: AbstractSerializedData): PeerDialogs {
            val dialogsHeader = stream.readInt32(true)
            // Each of the four headers is checked the same way: a mismatch throws
            // UnknownConstructor and stops decoding with the stream partly consumed.
            if (dialogsHeader != 481674261) {
                throw UnknownConstructor(dialogsHeader.toUInt(), intArrayOf(481674261))
            }
            val dialogsCount = stream.readInt32(true)
            val dialogs = ArrayList<Dialog>()
            // Elements are decoded one after another from the same stream, so each must consume
            // exactly its own bytes for the next vector header to line up. A count of zero or less
            // yields an empty list.
            repeat(dialogsCount) { dialogs.add(Dialog.unsafeDecodeFull(stream) as Dialog) }

            val messagesHeader = stream.readInt32(true)
            if (messagesHeader != 481674261) {
                throw UnknownConstructor(messagesHeader.toUInt(), intArrayOf(481674261))
            }
            val messagesCount = stream.readInt32(true)
            val messages = ArrayList<Message>()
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

            // State is decoded inside the constructor call after the users loop has finished, so
            // it is read from the bytes that follow the last user.
            return PeerDialogs(
                dialogs = dialogs,
                messages = messages,
                chats = chats,
                users = users,
                state = State.unsafeDecodeFull(stream) as State
            )
        }
    }
}
