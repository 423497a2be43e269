/*
 * Serializes and parses a record of three lists (views, chats and users), each carried as a vector
 * made of a shared vector id, a count and the elements. Encoding writes the three vectors in that
 * order, and decoding reads them back in the same order, so any change to one side must be matched
 * on the other. The size is summed from the elements' own encoded sizes.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

/**
 * The lists are mutable and typed only as TlMessage, so any message will encode. Decoding,
 * however, rebuilds each list through its own specific element decoder.
 */
data class MessageViews(
    var views: ArrayList<TlMessage>,
    var chats: ArrayList<TlMessage>,
    var users: ArrayList<TlMessage>
): TlType, TlMessage {
    /**
     * Matches the companion's constructor value, so the id an instance reports is the same one its
     * decoder declares.
     */
    override val constructor: Int
        get() = -1228606141

    override fun encodeBody(stream: AbstractSerializedData) {
        // Each list is written as a vector: vector constructor id, element count, elements
        val tmpviews = this.views;
        stream.writeInt32(481674261);
        stream.writeInt32(tmpviews.size);
        for (obj in tmpviews) {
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
     * The total is four bytes of type id, eight per vector header (id and count), and then the
     * elements. With all three lists empty this gives 4 + 8 + 8 + 8 = 28.
     */
    override val encodedSize: Int
        get() = 4 + 8 + views.sumOf { t -> t.encodedSize } + 8 + chats.sumOf { t -> t.encodedSize } + 8 + users.sumOf { t -> t.encodedSize }

    companion object: TlMessageDecoder<MessageViews> {
        override val constructor: Int
            get() = -1228606141

        @Throws(UnknownConstructor::class, IOException::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageViews {
            // Each vector is checked in turn. A wrong vector id raises UnknownConstructor listing
            // the one expected id, and a negative count raises IOException before any element is
            // read. A count of zero gives an empty list.
            val viewsVector = stream.readInt32(true)
            if (viewsVector != 481674261) {
                throw UnknownConstructor(viewsVector.toUInt(), intArrayOf(481674261))
            }
            val viewsCount = stream.readInt32(true)
            if (viewsCount < 0) {
                throw IOException("Invalid vector size: $viewsCount")
            }
            val views = ArrayList<TlMessage>()
            for (i in 0 until viewsCount) {
                // Views are read with the parent package's MessageViews decoder, not with this
                // class's companion.
                views.add(com.mimezo.net.schema.MessageViews.unsafeDecodeFull(stream))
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

            return MessageViews(views = views, chats = chats, users = users)
        }
    }
}
