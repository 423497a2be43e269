/*
 * Encodes and decodes a partial chat list that carries a separate count next to the chats
 * themselves, laid out as the count followed by one vector of fully encoded chats.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.tgnet.AbstractSerializedData

/**
 * count is stored and written as given and is never checked against chats.size, so it may differ
 * from the number of chats held.
 */
class ChatsSlice(
    val count: Int,
    override val chats: ArrayList<TlMessage>
) : Chats {
    override val constructor: Int
        get() = -1663561404

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatsSlice) return false
        if (count != other.count) return false
        if (chats != other.chats) return false
        return true
    }

    override fun hashCode(): Int {
        var result = count
        result = 31 * result + chats.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatsSlice(count=$count, chats=$chats)"
    }

    /**
     * count must come before the vector, matching the order in which unsafeDecodeBody reads them.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(count)
        // vector header: vector constructor id and element count
        stream.writeInt32(481674261)
        stream.writeInt32(chats.size)
        for (chat in chats) {
            chat.encodeFull(stream)
        }
    }

    /**
     * Empty chats give 8 + 8 = 16 bytes; three chats of 10 bytes each give 46.
     */
    override val encodedSize: Int get() {
        // constructor id and count
        var size = 8
        // vector constructor id and element count
        size += 8
        for (chat in chats) {
            size += chat.encodedSize
        }
        return size
    }

    companion object : TlMessageDecoder<ChatsSlice> {
        override val constructor: Int = -1663561404

        /**
         * Reads the fields in encodeBody's order; a bad vector header throws after count and the
         * header have already been consumed from the stream.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChatsSlice {
            val count: Int = stream.readInt32(true)
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val chatsSize = stream.readInt32(true)
            val chats: ArrayList<TlMessage> = ArrayList()
            repeat(chatsSize) {
                chats.add(Chat.unsafeDecodeFull(stream))
            }
            return ChatsSlice(count, chats)
        }
    }
}
