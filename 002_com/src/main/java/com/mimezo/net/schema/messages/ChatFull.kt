/*
 * Wraps a schema ChatFull object together with vectors of related chats and users, and serializes
 * them to and decodes them from an AbstractSerializedData stream. The nested object comes first
 * with its own full encoding, followed by the chats vector and then the users vector, each framed
 * by the vector constructor and a length. unsafeDecodeBody reads the same three parts in that
 * order. Because this class shares its simple name with com.mimezo.net.schema.ChatFull, that type
 * is always written fully qualified here.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlMessageEncoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

data class ChatFull(
    val fullChat: com.mimezo.net.schema.ChatFull,
    val chats: ArrayList<TlMessage>,
    val users: ArrayList<TlMessage>,
) : TlType, TlMessage {
    override fun encodeBody(stream: AbstractSerializedData) {
        // The nested object is written first because the decoder reads it before either vector.
        fullChat.encodeFull(stream)
        // 0x1cb5c415 is the vector constructor
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(chats.size)
        // Each element must implement TlMessageEncoder, or the cast throws ClassCastException
        // after fullChat is already written.
        chats.forEach { (it as TlMessageEncoder).encodeFull(stream) }
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(users.size)
        users.forEach { (it as TlMessageEncoder).encodeFull(stream) }
    }

    override val encodedSize: Int get() {
        // constructor and the full chat, then each vector with its constructor and length
        var size = fullChat.encodedSize + 4
        size += 8 + chats.sumOf { it.encodedSize }
        size += 8 + users.sumOf { it.encodedSize }
        // For example, a fullChat of 100 bytes with two empty vectors gives 100 + 4 + 8 + 8 = 120.
        return size
    }

    override val constructor: Int
        get() = 0xe5d7d19c.toInt()

    companion object : TlMessageDecoder<ChatFull> {
        override val constructor: Int = 0xe5d7d19c.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChatFull {
            // The decoded value is cast to the schema ChatFull; any other result throws
            // ClassCastException before any vector is read.
            val fullChat = com.mimezo.net.schema.ChatFull.unsafeDecodeFull(stream) as com.mimezo.net.schema.ChatFull
            val chats: ArrayList<TlMessage>
            run {
                val constructor = stream.readInt32(true)
                // The lambda throws UnknownConstructor itself, so a wrong vector constructor
                // surfaces as that exception.
                require(constructor == 0x1cb5c415) { throw UnknownConstructor(constructor.toUInt(), intArrayOf(0x1cb5c415)) }
                val size = stream.readInt32(true)
                // A length of zero yields an empty list, while a negative length fails before any
                // element is read.
                require(size >= 0) { "negative vector length: $size" }
                val list = ArrayList<TlMessage>()
                repeat(size) {
                    list.add(Chat.unsafeDecodeFull(stream) as TlMessage)
                }
                chats = list
            }
            val users: ArrayList<TlMessage>
            run {
                val constructor = stream.readInt32(true)
                require(constructor == 0x1cb5c415) { throw UnknownConstructor(constructor.toUInt(), intArrayOf(0x1cb5c415)) }
                val size = stream.readInt32(true)
                require(size >= 0) { "negative vector length: $size" }
                val list = ArrayList<TlMessage>()
                repeat(size) {
                    // The users vector repeats the chats layout but decodes each element with
                    // User's decoder.
                    list.add(User.unsafeDecodeFull(stream) as TlMessage)
                }
                users = list
            }
            return ChatFull(
                fullChat = fullChat,
                chats = chats,
                users = users,
            )
        }
    }
}
