/*
 * Encodes and decodes a result that is only a list of chats, written as one vector header followed
 * by each chat's full encoding.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.tgnet.AbstractSerializedData

class ChatsItem(
    override val chats: ArrayList<TlMessage>
) : Chats {
    override val constructor: Int
        get() = 1694474197

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatsItem) return false
        if (chats != other.chats) return false
        return true
    }

    override fun hashCode(): Int {
        return chats.hashCode()
    }

    override fun toString(): String {
        return "ChatsItem(chats=$chats)"
    }

    /**
     * Writes no constructor id of its own, but each chat goes through encodeFull, so every element
     * carries its own id for Chat.unsafeDecodeFull to read back.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        // vector header: vector constructor id and element count
        stream.writeInt32(481674261)
        stream.writeInt32(chats.size)
        for (chat in chats) {
            chat.encodeFull(stream)
        }
    }

    /**
     * For an empty list this is 4 + 8 = 12; two chats of 20 bytes each give 52.
     */
    override val encodedSize: Int get() {
        // constructor id
        var size = 4
        // vector constructor id and element count
        size += 8
        for (chat in chats) {
            size += chat.encodedSize
        }
        return size
    }

    companion object : TlMessageDecoder<ChatsItem> {
        override val constructor: Int = 1694474197

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChatsItem {
            // The vector header is checked first; a mismatch throws before the size is read, and a
            // negative size yields an empty list.
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val chatsSize = stream.readInt32(true)
            val chats: ArrayList<TlMessage> = ArrayList()
            repeat(chatsSize) {
                chats.add(Chat.unsafeDecodeFull(stream))
            }
            return ChatsItem(chats)
        }
    }
}
