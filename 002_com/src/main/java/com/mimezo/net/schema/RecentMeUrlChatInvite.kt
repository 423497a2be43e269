/*
 * Holds a URL with a nested chat invite; the url is written as a padded string and the invite
 * through its own encodeFull, and decoding reads them in the same order using ChatInvite's full
 * decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class RecentMeUrlChatInvite(
    var url: String,
    var chatInvite: ChatInvite
) : RecentMeUrl {
    override val encodedSize: Int get() {
        var size = 4 // constructor
        var stringSize = TlString.encodedSize(url)
        stringSize += if (stringSize < 254) 1 else 4 // length prefix
        val remainder = stringSize and 3
        size += stringSize + if (remainder != 0) 4 - remainder else 0
        // Delegated to chatInvite so that this total matches what encodeFull writes for it.
        size += chatInvite.encodedSize
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(url)
        chatInvite.encodeFull(stream)
    }

    companion object : TlMessageDecoder<RecentMeUrlChatInvite> {
        override val constructor: Int = 0xeb49081d.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): RecentMeUrlChatInvite {
            val url = stream.readString(true)
            // This is a full decode that matches the encodeFull on the write side, unlike the
            // body-only decode used for this type itself.
            val chatInvite = ChatInvite.unsafeDecodeFull(stream)

            return RecentMeUrlChatInvite(url!!, chatInvite)
        }
    }

    override val constructor: Int
        get() = Companion.constructor
}
