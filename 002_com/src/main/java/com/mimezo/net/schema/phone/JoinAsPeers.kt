/*
 * Holds the peers someone may join a group call or chat as, together with the chat and user
 * records that come in the same reply. It is a plain type, so it decodes no response of its own.
 * encodeBody writes three vectors in the order peers, chats, users, and unsafeDecodeBody reads
 * them in that same order. encodedSize adds up exactly what encodeBody writes.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.Peer
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

/**
 * You are allowed to try to join a specific groupcall or chat as one of the [peers].
 */
data class JoinAsPeers(
    @JvmField var peers: ArrayList<Peer>,
    @JvmField var chats: ArrayList<Chat>,
    @JvmField var users: ArrayList<User>,
): TlType, TlMessage {
    override val constructor: Int
        get() = JoinAsPeers.constructor

    /**
     * Each vector is the vector constructor, then the count, then every element in full. The three
     * vectors must stay in this order to match unsafeDecodeBody.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        /* peers: vector constructor, count, elements */
        stream.writeInt32(481674261)
        stream.writeInt32(this.peers.size)
        for (peer in this.peers) {
            peer.encodeFull(stream)
        }
        /* chats */
        stream.writeInt32(481674261)
        stream.writeInt32(this.chats.size)
        for (chat in this.chats) {
            chat.encodeFull(stream)
        }
        /* users */
        stream.writeInt32(481674261)
        stream.writeInt32(this.users.size)
        for (user in this.users) {
            user.encodeFull(stream)
        }
    }

    override val encodedSize: Int
        get() {
            // Every vector starts at 8 bytes for its constructor and count, so with all three
            // lists empty the size is 4 + 8 + 8 + 8 = 28.
            var peersSize = 8
            for (peer in this.peers) {
                peersSize += peer.encodedSize
            }
            var chatsSize = 8
            for (chat in this.chats) {
                chatsSize += chat.encodedSize
            }
            var usersSize = 8
            for (user in this.users) {
                usersSize += user.encodedSize
            }
            // The leading 4 is this type's own constructor, which encodeBody itself does not
            // write.
            return 4 +
                /* peers */ peersSize +
                /* chats */ chatsSize +
                /* users */ usersSize
        }

    companion object: TlMessageDecoder<JoinAsPeers> {
        override val constructor: Int = -1343921601

        @Throws(UnknownConstructor::class, IOException::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): JoinAsPeers {
            /* peers: vector constructor, count, elements */
            val peersConstructor = stream.readInt32(true)
            // A vector constructor that does not match throws UnknownConstructor before any
            // element is read.
            if (peersConstructor != 481674261) {
                throw UnknownConstructor(peersConstructor.toUInt(), intArrayOf(481674261))
            }
            val peersCount = stream.readInt32(true)
            // A negative count throws IOException, and a count of zero leaves the list empty.
            if (peersCount < 0) {
                throw IOException("Invalid vector size: $peersCount")
            }
            val peers = ArrayList<Peer>()
            for (i in 0 until peersCount) {
                // Elements are read with unsafeDecodeFull, the counterpart of the encodeFull used
                // when writing them.
                peers.add(Peer.unsafeDecodeFull(stream))
            }
            /* chats */
            val chatsConstructor = stream.readInt32(true)
            if (chatsConstructor != 481674261) {
                throw UnknownConstructor(chatsConstructor.toUInt(), intArrayOf(481674261))
            }
            val chatsCount = stream.readInt32(true)
            if (chatsCount < 0) {
                throw IOException("Invalid vector size: $chatsCount")
            }
            val chats = ArrayList<Chat>()
            for (i in 0 until chatsCount) {
                chats.add(Chat.unsafeDecodeFull(stream))
            }
            /* users */
            val usersConstructor = stream.readInt32(true)
            if (usersConstructor != 481674261) {
                throw UnknownConstructor(usersConstructor.toUInt(), intArrayOf(481674261))
            }
            val usersCount = stream.readInt32(true)
            if (usersCount < 0) {
                throw IOException("Invalid vector size: $usersCount")
            }
            val users = ArrayList<User>()
            for (i in 0 until usersCount) {
                users.add(User.unsafeDecodeFull(stream))
            }
            return JoinAsPeers(
                peers = peers,
                chats = chats,
                users = users
            )
        }
    }
}
