/*
 * Holds a resolved peer with the chats and users that come with it, and converts it to and from
 * the binary stream. Encoding writes the peer in full, then two counted vectors, chats first and
 * users second. The companion decoder reads the same fields in the same order, so both sides must
 * change together. The decoder checks each vector marker before reading its count, and it builds
 * the chat entries with the Chat decoder and the user entries with the User decoder.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.Peer
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

data class ResolvedPeer(
    val peer: Peer,
    val chats: ArrayList<TlMessage>,
    val users: ArrayList<TlMessage>,
) : TlType, TlMessage {
    /**
     * This must match the companion's constructor, so that encoding and decoding agree on the id.
     */
    override val constructor: Int get() = 2131196633

    // 4 bytes for the peer's constructor id, 8 bytes for each vector header
    override val encodedSize: Int get() = peer.encodedSize + 4 +
        8 + chats.sumOf { it.encodedSize } +
        8 + users.sumOf { it.encodedSize }

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        // vector constructor id, then the element count
        stream.writeInt32(481674261)
        stream.writeInt32(chats.size)
        for (chat in chats) {
            chat.encodeFull(stream)
        }
        stream.writeInt32(481674261)
        stream.writeInt32(users.size)
        for (user in users) {
            user.encodeFull(stream)
        }
    }

    companion object : TlMessageDecoder<ResolvedPeer> {
        override val constructor: Int get() = 2131196633

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ResolvedPeer {
            val peer = Peer.unsafeDecodeFull(stream)
            val chatsVector = stream.readInt32(true)
            // A wrong marker stops decoding with UnknownConstructor, which lists the one accepted
            // value, before any count is read.
            if (chatsVector != 481674261) {
                throw UnknownConstructor(chatsVector.toUInt(), intArrayOf(481674261))
            }
            val chatsCount = stream.readInt32(true)
            val chats = ArrayList<TlMessage>()
            // A count of zero or less gives an empty list, because the range is empty.
            for (index in 0 until chatsCount) {
                chats.add(Chat.unsafeDecodeFull(stream))
            }
            val usersVector = stream.readInt32(true)
            if (usersVector != 481674261) {
                throw UnknownConstructor(usersVector.toUInt(), intArrayOf(481674261))
            }
            // The users vector is read only after every chat has been consumed, which keeps the
            // stream position in step with encodeBody.
            val usersCount = stream.readInt32(true)
            val users = ArrayList<TlMessage>()
            for (index in 0 until usersCount) {
                users.add(User.unsafeDecodeFull(stream))
            }
            return ResolvedPeer(
                peer = peer,
                chats = chats,
                users = users,
            )
        }
    }
}
