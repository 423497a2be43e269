/*
 * Carries three lists, of URLs, chats and users, and moves them to and from a serialized stream as
 * consecutive vectors. encodeBody writes each list as a vector id, an element count and the fully
 * encoded elements. The companion decoder reads them back in the same order, decoding RecentMeUrl,
 * then Chat, then User values. encodedSize sums the same parts, so it must change whenever
 * encodeBody does.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.RecentMeUrl
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

data class RecentMeUrls(
    @JvmField var urls: ArrayList<TlMessage>,
    @JvmField var chats: ArrayList<TlMessage>,
    @JvmField var users: ArrayList<TlMessage>
) : TlType, TlMessage {
    override val constructor: Int
        get() = 235081943

    override fun encodeBody(stream: AbstractSerializedData) {
        // vector constructor id
        stream.writeInt32(481674261)
        stream.writeInt32(urls.size)
        // Each element is written with encodeFull, the same full form that the decoder reads back
        // with unsafeDecodeFull.
        for (url in urls) {
            url.encodeFull(stream)
        }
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

    override val encodedSize: Int get() {
        // One 4-byte word outside the body writes, then 8 bytes of vector header per list; with
        // all lists empty the total is 28.
        var size = 4
        // vector constructor id and element count
        size += 8
        for (url in urls) {
            size += url.encodedSize
        }
        size += 8
        for (chat in chats) {
            size += chat.encodedSize
        }
        size += 8
        for (user in users) {
            size += user.encodedSize
        }
        return size
    }

    companion object : TlMessageDecoder<RecentMeUrls> {
        override val constructor: Int
            get() = 235081943

        override fun unsafeDecodeBody(stream: AbstractSerializedData): RecentMeUrls {
            val urlsHeader = stream.readInt32(true)
            // vector constructor id
            if (urlsHeader != 481674261) {
                throw UnknownConstructor(urlsHeader.toUInt(), intArrayOf(481674261))
            }
            val urlsCount = stream.readInt32(true)
            val urls = ArrayList<TlMessage>()
            // The list holds exactly the declared number of elements; a zero or negative count
            // reads none.
            for (index in 0 until urlsCount) {
                urls.add(RecentMeUrl.unsafeDecodeFull(stream))
            }
            val chatsHeader = stream.readInt32(true)
            if (chatsHeader != 481674261) {
                throw UnknownConstructor(chatsHeader.toUInt(), intArrayOf(481674261))
            }
            val chatsCount = stream.readInt32(true)
            val chats = ArrayList<TlMessage>()
            for (index in 0 until chatsCount) {
                chats.add(Chat.unsafeDecodeFull(stream))
            }
            val usersHeader = stream.readInt32(true)
            if (usersHeader != 481674261) {
                throw UnknownConstructor(usersHeader.toUInt(), intArrayOf(481674261))
            }
            val usersCount = stream.readInt32(true)
            val users = ArrayList<TlMessage>()
            for (index in 0 until usersCount) {
                users.add(User.unsafeDecodeFull(stream))
            }
            return RecentMeUrls(urls, chats, users)
        }
    }
}
