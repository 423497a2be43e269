/*
 * Encodes and decodes the reactions on a message together with the chats and users they refer to.
 * The body is flags, then count, then three boxed vectors in the order reactions, chats, users.
 * nextOffset follows only when flags bit 0 is set. Decoding reads in exactly this order.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.TlVector
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.MessagePeerReaction
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

/**
 * The reactions on a message, with the chats and users they name; nextOffset under bit 0.
 */
data class MessageReactionsList(
    val count: Int,
    val reactions: ArrayList<MessagePeerReaction>,
    val chats: ArrayList<Chat>,
    val users: ArrayList<User>,
    val nextOffset: String?,
) : TlType {
    override val constructor: Int get() = Companion.constructor

    /**
     * Constructor, flags and count take 4 bytes each. Each vector adds 8 for its constructor and
     * length before its elements, and nextOffset counts only when present.
     */
    override val encodedSize: Int
        get() = 4 +
            4 +
            4 +
            8 + reactions.sumOf { it.encodedSize } +
            8 + chats.sumOf { it.encodedSize } +
            8 + users.sumOf { it.encodedSize } +
            (nextOffset?.let { Tl.bytesEncodedSize(it) } ?: 0)

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32((if (nextOffset != null) 1 else 0))
        // count is written as given and is not checked against reactions.size.
        stream.writeInt32(count)
        TlVector.encodeBox(stream, reactions) { it.encodeFull(stream) }
        TlVector.encodeBox(stream, chats) { it.encodeFull(stream) }
        TlVector.encodeBox(stream, users) { it.encodeFull(stream) }
        nextOffset?.let { stream.writeString(it) }
    }

    companion object : TlMessageDecoder<MessageReactionsList> {
        override val constructor: Int = 834488621

        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageReactionsList {
            val flags = stream.readInt32(true)
            val count = stream.readInt32(true)
            val reactions = TlVector.decodeBox(stream) { MessagePeerReaction.unsafeDecodeFull(stream) }
            val chats = TlVector.decodeBox(stream) { Chat.unsafeDecodeFull(stream) }
            val users = TlVector.decodeBox(stream) { User.unsafeDecodeFull(stream) }
            // Read last because encodeBody writes it after the users vector.
            val nextOffset = if ((flags and 1) != 0) stream.readString(true) else null
            return MessageReactionsList(count, reactions, chats, users, nextOffset)
        }
    }
}
