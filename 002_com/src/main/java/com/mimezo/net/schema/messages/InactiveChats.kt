/*
 * Holds three lists (dates, chats and users) and moves them to and from the wire as three
 * consecutive vectors after the type's own constructor. encodeBody writes each vector as the
 * vector constructor, a count, then the elements. encodedSize mirrors that layout to predict the
 * byte count. The companion reads the three vectors back in the same order and checks each header
 * before reading its count. Chats come from Chat's decoder and users from User's.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

data class InactiveChats(
    val dates: ArrayList<Int>,
    val chats: ArrayList<TlMessage>,
    val users: ArrayList<TlMessage>
) : TlType, TlMessage {

    override val constructor: Int
        get() = 0xa927fec5.toInt()

    override fun encodeBody(stream: AbstractSerializedData) {
        // 0x1cb5c415 is the vector constructor
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(dates.size)
        // Dates are written as raw 32-bit ints, while the chat and user entries below go through
        // encodeFull.
        for (date in dates) {
            stream.writeInt32(date)
        }
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(chats.size)
        for (chat in chats) {
            chat.encodeFull(stream)
        }
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(users.size)
        for (user in users) {
            user.encodeFull(stream)
        }
    }

    /**
     * Example: 2 dates and no chats or users give datesSize 16, chatsSize 8 and usersSize 8, for 4
     * + 16 + 8 + 8 = 36.
     */
    override val encodedSize: Int get() {
        // Each vector: constructor and count, then its elements
        var datesSize = 8
        for (date in dates) {
            datesSize += 4
        }
        var chatsSize = 8
        for (chat in chats) {
            chatsSize += chat.encodedSize
        }
        var usersSize = 8
        for (user in users) {
            usersSize += user.encodedSize
        }
        return 4 + datesSize + chatsSize + usersSize
    }

    companion object : TlMessageDecoder<InactiveChats> {
        override val constructor: Int
            get() = 0xa927fec5.toInt()
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InactiveChats {
            // The read order (dates, chats, users) must match encodeBody. Any header other than
            // the vector constructor aborts decoding with UnknownConstructor before a count is
            // read.
            val datesHeader = stream.readInt32(true)
            if (datesHeader != 0x1cb5c415) {
                throw UnknownConstructor(datesHeader.toUInt(), intArrayOf())
            }
            val datesCount = stream.readInt32(true)
            val dates = ArrayList<Int>()
            // The count comes straight from the stream. A zero count yields an empty list, and the
            // next read is the following vector's header.
            for (i in 0 until datesCount) {
                dates.add(stream.readInt32(true))
            }
            val chatsHeader = stream.readInt32(true)
            if (chatsHeader != 0x1cb5c415) {
                throw UnknownConstructor(chatsHeader.toUInt(), intArrayOf(0x1cb5c415))
            }
            val chatsCount = stream.readInt32(true)
            val chats = ArrayList<TlMessage>()
            for (i in 0 until chatsCount) {
                // The stream must hold a complete chat encoding at this point, because
                // Chat.unsafeDecodeFull consumes it.
                chats.add(Chat.unsafeDecodeFull(stream))
            }
            val usersHeader = stream.readInt32(true)
            if (usersHeader != 0x1cb5c415) {
                throw UnknownConstructor(usersHeader.toUInt(), intArrayOf(0x1cb5c415))
            }
            val usersCount = stream.readInt32(true)
            val users = ArrayList<TlMessage>()
            for (i in 0 until usersCount) {
                users.add(User.unsafeDecodeFull(stream))
            }
            return InactiveChats(dates, chats, users)
        }
    }
}
