/*
 * Holds a vector of ChatAdminWithInvites entries plus a vector of users, and encodes or decodes
 * them on an AbstractSerializedData stream. encodeBody writes admins and then users, each framed
 * by the vector constructor and a length and followed by each element's full encoding. The
 * companion's unsafeDecodeBody reads the two vectors back in that same order. encodedSize adds a
 * four-byte constructor word that encodeBody does not write itself.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlMessageEncoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.ChatAdminWithInvites
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

data class ChatAdminsWithInvites(
    val admins: ArrayList<TlMessage>,
    val users: ArrayList<TlMessage>,
) : TlType, TlMessage {
    override fun encodeBody(stream: AbstractSerializedData) {
        // 0x1cb5c415 is the vector constructor
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(admins.size)
        // Each element must implement TlMessageEncoder, or the cast throws ClassCastException
        // after part of the body is already written.
        admins.forEach { (it as TlMessageEncoder).encodeFull(stream) }
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(users.size)
        users.forEach { (it as TlMessageEncoder).encodeFull(stream) }
    }

    override val encodedSize: Int get() {
        // constructor, then each vector with its constructor and length
        var size = 4
        size += 8 + admins.sumOf { it.encodedSize }
        size += 8 + users.sumOf { it.encodedSize }
        // With both vectors empty this gives 4 + 8 + 8 = 20 bytes, and each element adds its own
        // encodedSize.
        return size
    }

    override val constructor: Int
        get() = 0xb69b72d7.toInt()

    companion object : TlMessageDecoder<ChatAdminsWithInvites> {
        override val constructor: Int = 0xb69b72d7.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChatAdminsWithInvites {
            val admins: ArrayList<TlMessage>
            run {
                val constructor = stream.readInt32(true)
                // The message lambda throws UnknownConstructor itself, so a wrong constructor
                // propagates as that exception rather than as IllegalArgumentException.
                require(constructor == 0x1cb5c415) { throw UnknownConstructor(constructor.toUInt(), intArrayOf(0x1cb5c415)) }
                val size = stream.readInt32(true)
                // A length of zero gives an empty admins list, while a negative length fails
                // before any element is read.
                require(size >= 0) { "negative vector length: $size" }
                val list = ArrayList<TlMessage>()
                repeat(size) {
                    // Admins must be read before users because encodeBody writes them first; the
                    // elements are decoded by ChatAdminWithInvites's full decoder.
                    list.add(ChatAdminWithInvites.unsafeDecodeFull(stream) as TlMessage)
                }
                admins = list
            }
            val users: ArrayList<TlMessage>
            run {
                val constructor = stream.readInt32(true)
                require(constructor == 0x1cb5c415) { throw UnknownConstructor(constructor.toUInt(), intArrayOf(0x1cb5c415)) }
                val size = stream.readInt32(true)
                require(size >= 0) { "negative vector length: $size" }
                val list = ArrayList<TlMessage>()
                repeat(size) {
                    list.add(User.unsafeDecodeFull(stream) as TlMessage)
                }
                users = list
            }
            return ChatAdminsWithInvites(
                admins = admins,
                users = users,
            )
        }
    }
}
