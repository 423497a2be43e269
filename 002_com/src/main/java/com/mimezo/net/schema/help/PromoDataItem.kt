/*
 * Converts a promo data record to and from an AbstractSerializedData stream. encodeBody writes a
 * flags word, expires, the peer, two length-prefixed vectors of chats and users, and then the
 * optional strings. The companion's unsafeDecodeBody reads the same fields in the same order.
 * Because the flags word decides which optional values follow, the encoder, the size calculation
 * and the decoder must agree on bit positions and field order, and encodedSize must match
 * encodeBody byte for byte.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.Peer
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

data class PromoDataItem(
    @JvmField var proxy: Boolean,
    var expires: Int,
    @JvmField var peer: Peer,
    @JvmField var chats: ArrayList<TlMessage>,
    @JvmField var users: ArrayList<TlMessage>,
    @JvmField var psaType: String?,
    @JvmField var psaMessage: String?
) : PromoData {
    override val constructor: Int
        get() = -1942390465

    override fun encodeBody(stream: AbstractSerializedData) {
        val hasPsaType = psaType != null
        val hasPsaMessage = psaMessage != null
        // Bit 1 holds proxy itself, while bits 2 and 4 mark which strings are appended at the end;
        // for example, proxy true with only psaType set writes 3.
        stream.writeInt32((if (proxy) 1 else 0) or (if (hasPsaType) 2 else 0) or (if (hasPsaMessage) 4 else 0))
        stream.writeInt32(expires)
        peer.encodeFull(stream)
        // vector constructor id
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
        // Strings go after both vectors and only when flagged, so a null value writes nothing.
        if (hasPsaType) {
            stream.writeString(psaType!!)
        }
        if (hasPsaMessage) {
            stream.writeString(psaMessage!!)
        }
    }

    override val encodedSize: Int get() {
        // Three 4-byte words: flags, expires, and one more word that encodeBody does not write
        // itself.
        var size = 4 + 4 + 4
        size += sizeOfString(psaType)
        size += sizeOfString(psaMessage)
        size += peer.encodedSize
        // vector constructor id and element count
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

    private fun sizeOfString(value: String?): Int {
        if (value == null) {
            return 0
        }
        var length = TlString.encodedSize(value)
        // Adds the length prefix, one byte for short values or four once the length reaches 254,
        // then pads to a multiple of 4; e.g. 5 bytes become 6, padding 2 gives 8, while 300 bytes
        // become 304 with no padding.
        length += if (length < 254) 1 else 4
        val padding = length and 3
        return length + if (padding == 0) 0 else 4 - padding
    }

    companion object : TlMessageDecoder<PromoDataItem> {
        override val constructor: Int
            get() = -1942390465

        override fun unsafeDecodeBody(stream: AbstractSerializedData): PromoDataItem {
            val flags = stream.readInt32(true)
            val proxy = flags and 1 != 0
            val hasPsaType = flags and 2 != 0
            val hasPsaMessage = flags and 4 != 0
            val expires = stream.readInt32(true)
            val peer = Peer.unsafeDecodeFull(stream)
            val chatsHeader = stream.readInt32(true)
            // vector constructor id
            if (chatsHeader != 481674261) {
                throw UnknownConstructor(chatsHeader.toUInt(), intArrayOf(481674261))
            }
            val chatsCount = stream.readInt32(true)
            val chats = ArrayList<TlMessage>()
            // A zero or negative count yields an empty list because the range is empty.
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
            // These are read last to match the write order, and only when the flag bit was set.
            val psaType = if (hasPsaType) stream.readString(true) else null
            val psaMessage = if (hasPsaMessage) stream.readString(true) else null
            return PromoDataItem(proxy, expires, peer, chats, users, psaType, psaMessage)
        }
    }
}
