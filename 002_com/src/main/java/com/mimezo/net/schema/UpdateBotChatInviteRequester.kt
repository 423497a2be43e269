/*
 * Represents one TL update carrying a user's request to join through an exported chat invite, and
 * converts it to and from an AbstractSerializedData stream. encodeBody writes peer, date, userId,
 * about, invite and qts in a fixed order, and unsafeDecodeBody reads them back in that same order,
 * so the two must change together. encodedSize predicts the byte count of that body. equals,
 * hashCode and toString cover all six fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class UpdateBotChatInviteRequester(
    @JvmField var peer: Peer,
    @JvmField var date: Int,
    @JvmField var userId: Long,
    @JvmField var about: String,
    @JvmField var invite: ExportedChatInvite,
    @JvmField var qts: Int
) : Update {
    override val constructor: Int
        get() = 0x11dfa986

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        stream.writeInt32(date)
        stream.writeInt64(userId)
        stream.writeString(about)
        invite.encodeFull(stream)
        stream.writeInt32(qts)
    }

    /**
     * Sums the field sizes and pads the about string to a multiple of four. For example, a 10-byte
     * string becomes 11 with its one-byte prefix and is then padded to 12, while a 300-byte one
     * becomes 304 with its four-byte prefix and needs no padding.
     */
    override val encodedSize: Int
        get() {
            val size = (peer?.encodedSize ?: 0) + 16
            // TL string: length prefix plus alignment
            var aboutSize = TlString.encodedSize(about)
            aboutSize += if (aboutSize < 254) 1 else 4
            val aboutPadding = aboutSize and 3
            aboutSize += if (aboutPadding == 0) 0 else 4 - aboutPadding
            return size + aboutSize + (invite?.encodedSize ?: 0) + 4
        }

    companion object : TlMessageDecoder<UpdateBotChatInviteRequester> {
        override val constructor: Int = 0x11dfa986

        /**
         * Kotlin evaluates constructor arguments left to right, so the reads consume the stream in
         * declaration order. A null about string makes the !! throw.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateBotChatInviteRequester =
                UpdateBotChatInviteRequester(
                        Peer.Companion.unsafeDecodeFull(stream),
                        stream.readInt32(true),
                        stream.readInt64(true),
                        stream.readString(true)!!,
                        ExportedChatInvite.Companion.unsafeDecodeFull(stream),
                        stream.readInt32(true)
                        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateBotChatInviteRequester) return false

        if (peer != other.peer) return false
        if (date != other.date) return false
        if (userId != other.userId) return false
        if (about != other.about) return false
        if (invite != other.invite) return false
        if (qts != other.qts) return false

        return true
    }

    override fun hashCode(): Int {
        var result = peer.hashCode()
        result = 31 * result + date
        result = 31 * result + userId.hashCode()
        result = 31 * result + about.hashCode()
        result = 31 * result + invite.hashCode()
        result = 31 * result + qts
        return result
    }

    override fun toString(): String =
            "UpdateBotChatInviteRequester(peer=$peer, date=$date, userId=$userId, about=$about, invite=$invite, qts=$qts)"
}
