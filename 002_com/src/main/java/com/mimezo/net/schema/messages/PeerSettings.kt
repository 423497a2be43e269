/*
 * Holds a peer-settings result together with the chats and users it refers to, and moves it to and
 * from the binary stream. encodeBody writes three parts in order: the nested settings object, then
 * the chats vector, then the users vector. Each vector is a header word, an element count and the
 * full encoding of each element. The companion's unsafeDecodeBody reads the same three parts back
 * in the same order, so any change to one side must be matched on the other.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

class PeerSettings(
    val settings: com.mimezo.net.schema.PeerSettings,
    val chats: ArrayList<TlMessage>,
    val users: ArrayList<TlMessage>,
) : TlType, TlMessage {

    override fun encodeBody(stream: AbstractSerializedData) {
        settings.encodeFull(stream)
        // vector header, then element count
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(chats.size)
        chats.forEach { it.encodeFull(stream) }
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(users.size)
        users.forEach { it.encodeFull(stream) }
    }

    /**
     * Adds 4 on top of what encodeBody writes, plus 8 per vector for its header and count. With no
     * chats and no users this gives 4 + settings.encodedSize + 16.
     */
    override val encodedSize: Int
        get() = 4 + settings.encodedSize + (8 + chats.sumOf { it.encodedSize }) +
                (8 + users.sumOf { it.encodedSize })

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is PeerSettings) {
            return false
        }
        if (settings != other.settings) {
            return false
        }
        // ArrayList equality compares elements pairwise and in order, so the same chats listed in
        // a different order make two objects unequal.
        if (chats != other.chats) {
            return false
        }
        if (users != other.users) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return (settings.hashCode() * 31 + chats.hashCode()) * 31 + users.hashCode()
    }

    override fun toString(): String {
        return "PeerSettings(" +
                "settings=" + settings +
                ", chats=" + chats +
                ", users=" + users +
                ')'
    }

    override val constructor: Int
        get() = Companion.constructor

    companion object : TlMessageDecoder<PeerSettings> {

        override val constructor: Int = 0x6880b94d

        override fun unsafeDecodeBody(stream: AbstractSerializedData): PeerSettings {
            val settings = com.mimezo.net.schema.PeerSettings.unsafeDecodeFull(stream)

            // Each vector must start with the header word. Any other value throws
            // UnknownConstructor before any element of that vector is read.
            val chatsMagic = stream.readInt32(true)
            if (chatsMagic != 0x1cb5c415) {
                throw UnknownConstructor(chatsMagic.toUInt(), intArrayOf(0x1cb5c415))
            }
            val chatsCount = stream.readInt32(true)
            val chats = ArrayList<TlMessage>()
            // Chats are decoded through Chat and users through User, though both lists are stored
            // only as TlMessage. A negative count makes repeat run zero times and gives an empty
            // list.
            repeat(chatsCount) { chats.add(Chat.unsafeDecodeFull(stream)) }

            val usersMagic = stream.readInt32(true)
            if (usersMagic != 0x1cb5c415) {
                throw UnknownConstructor(usersMagic.toUInt(), intArrayOf(0x1cb5c415))
            }
            val usersCount = stream.readInt32(true)
            val users = ArrayList<TlMessage>()
            repeat(usersCount) { users.add(User.unsafeDecodeFull(stream)) }

            return PeerSettings(
                settings = settings,
                chats = chats,
                users = users,
            )
        }
    }
}
