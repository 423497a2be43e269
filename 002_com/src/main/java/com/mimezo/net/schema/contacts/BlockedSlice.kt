/*
 * Holds a partial blocked-peers result: a count word followed by the same three TL vectors as the
 * full result, blocked, chats and users. encodeBody writes count first and the decoder reads it
 * first. Both then walk the vectors in the same fixed order, so the two sides must change
 * together, along with encodedSize.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.PeerBlocked
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

data class BlockedSlice(
    val count: Int,
    override val blocked: ArrayList<TlMessage>,
    override val chats: ArrayList<TlMessage>,
    override val users: ArrayList<TlMessage>,
) : Blocked {
    override val constructor: Int get() = -513392236
    override val encodedSize: Int
        get() = 8 + (8 + blocked.sumOf { it.encodedSize }) + (8 + chats.sumOf { it.encodedSize }) + (8 + users.sumOf { it.encodedSize })

    override fun encodeBody(stream: AbstractSerializedData) {
        // count is written as stored rather than taken from blocked.size, so it can differ from
        // the number of entries in this slice.
        stream.writeInt32(count)
        // Each vector: TL vector constructor, element count, then the elements
        stream.writeInt32(481674261)
        stream.writeInt32(blocked.size)
        for (item in blocked) item.encodeFull(stream)
        stream.writeInt32(481674261)
        stream.writeInt32(chats.size)
        for (item in chats) item.encodeFull(stream)
        stream.writeInt32(481674261)
        stream.writeInt32(users.size)
        for (item in users) item.encodeFull(stream)
    }

    companion object : TlMessageDecoder<BlockedSlice> {
        override val constructor: Int get() = -513392236
        override fun unsafeDecodeBody(stream: AbstractSerializedData): BlockedSlice {
            // count is read before any vector and is not checked against the decoded list lengths.
            val count = stream.readInt32(true)

            val blockedVector = stream.readInt32(true)
            // Any other word where a vector header belongs throws UnknownConstructor naming the
            // expected vector id.
            if (blockedVector != 481674261) throw UnknownConstructor(blockedVector.toUInt(), intArrayOf(481674261))
            val blockedCount = stream.readInt32(true)
            // Negative lengths are rejected before the loop; a zero length gives an empty list.
            require(blockedCount >= 0) { "Negative vector length: $blockedCount" }
            val blocked = ArrayList<TlMessage>()
            for (index in 0 until blockedCount) blocked.add(PeerBlocked.unsafeDecodeFull(stream) as TlMessage)

            val chatsVector = stream.readInt32(true)
            if (chatsVector != 481674261) throw UnknownConstructor(chatsVector.toUInt(), intArrayOf(481674261))
            val chatsCount = stream.readInt32(true)
            require(chatsCount >= 0) { "Negative vector length: $chatsCount" }
            val chats = ArrayList<TlMessage>()
            for (index in 0 until chatsCount) chats.add(Chat.unsafeDecodeFull(stream) as TlMessage)

            val usersVector = stream.readInt32(true)
            if (usersVector != 481674261) throw UnknownConstructor(usersVector.toUInt(), intArrayOf(481674261))
            val usersCount = stream.readInt32(true)
            require(usersCount >= 0) { "Negative vector length: $usersCount" }
            val users = ArrayList<TlMessage>()
            for (index in 0 until usersCount) users.add(User.unsafeDecodeFull(stream) as TlMessage)

            return BlockedSlice(
                count = count,
                blocked = blocked,
                chats = chats,
                users = users,
            )
        }
    }
}
