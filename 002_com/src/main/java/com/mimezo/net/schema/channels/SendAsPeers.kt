/*
 * Holds a reply made of three lists (peers, chats and users) and converts it to and from the wire
 * form. encodeBody writes each list as a vector marker, its count and each element's full
 * encoding. The companion's unsafeDecodeBody reads the three vectors back in the same order and
 * rejects any header that is not the vector marker. Unlike the request classes beside it, it has
 * no decodeResponse.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.Peer
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Represents an object of type channels.sendAsPeers#8356cda9
 */
class SendAsPeers internal constructor(
    var peers: ArrayList<Peer>, // Vector<Peer>
    var chats: ArrayList<Chat>, // Vector<Chat>
    var users: ArrayList<User>, // Vector<User>
) : TlType, TlMessage {
    // own constructor (4) + three vectors, each with an 8 byte header
    override val encodedSize: Int get() = 4 + (8 + peers.sumOf { it.encodedSize }) + (8 + chats.sumOf { it.encodedSize }) + (8 + users.sumOf {
        it.encodedSize
    })
    /**
     * Worked size: two peers of 12 bytes each with empty chats and users give 4 + (8 + 24) + 8 + 8
     * = 52 bytes, since an empty list still writes its 8-byte header.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        // vector constructor
        stream.writeInt32(481674261)
        stream.writeInt32(peers.size)
        for (peer in peers) {
            peer.encodeFull(stream)
        }
        // Each list needs its own marker and count because the decoder reads exactly count
        // elements before expecting the next header.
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
    override val constructor: Int get() = -0x7ca93257

    override fun equals(other: Any?) = this === other || other is SendAsPeers && peers == other.peers && chats == other.chats && users == other.users
    override fun hashCode() = 31 * (31 * peers.hashCode() + chats.hashCode()) + users.hashCode()
    override fun toString() = """SendAsPeers(peers=$peers, chats=$chats, users=$users)"""
    companion object : TlMessageDecoder<SendAsPeers> {
        override val constructor: Int get() = -0x7ca93257
        override fun unsafeDecodeBody(stream: AbstractSerializedData): SendAsPeers {
            // vector constructor
            val peersConstructor = stream.readInt32(true)
            // The thrown UnknownConstructor carries the unexpected word as unsigned, plus the
            // vector marker as the one accepted value.
            if (peersConstructor != 481674261) {
                throw UnknownConstructor(peersConstructor.toUInt(), intArrayOf(481674261))
            }
            val peersCount = stream.readInt32(true)
            val peers = ArrayList<Peer>()
            for (i in 0 until peersCount) {
                peers.add(Peer.unsafeDecodeFull(stream))
            }
            // Chats are read only after all peers are consumed. The order peers, chats, users must
            // match encodeBody, or chat bytes would be parsed as peers.
            val chatsConstructor = stream.readInt32(true)
            if (chatsConstructor != 481674261) {
                throw UnknownConstructor(chatsConstructor.toUInt(), intArrayOf(481674261))
            }
            val chatsCount = stream.readInt32(true)
            val chats = ArrayList<Chat>()
            for (i in 0 until chatsCount) {
                chats.add(Chat.unsafeDecodeFull(stream))
            }
            val usersConstructor = stream.readInt32(true)
            if (usersConstructor != 481674261) {
                throw UnknownConstructor(usersConstructor.toUInt(), intArrayOf(481674261))
            }
            val usersCount = stream.readInt32(true)
            val users = ArrayList<User>()
            for (i in 0 until usersCount) {
                users.add(User.unsafeDecodeFull(stream))
            }
            return SendAsPeers(peers, chats, users)
        }
    }
}
