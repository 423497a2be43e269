/*
 * Holds a URL paired with a 64-bit chat id, written as a length-prefixed, padded string followed
 * by the id, and read back in that order by the companion decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class RecentMeUrlChat(
    var url: String,
    var chatId: Long
) : RecentMeUrl {
    override val encodedSize: Int get() {
        var size = 4 // constructor
        var stringSize = TlString.encodedSize(url)
        // Example: a url whose TlString.encodedSize is 20 takes 1 prefix byte (21) and 3 pad bytes
        // (24), making the total 4+24+8 = 36.
        stringSize += if (stringSize < 254) 1 else 4 // length prefix
        val remainder = stringSize and 3
        size += stringSize + if (remainder != 0) 4 - remainder else 0
        size += 8 // chatId
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(url)
        stream.writeInt64(chatId)
    }

    companion object : TlMessageDecoder<RecentMeUrlChat> {
        override val constructor: Int = 0xb2da71d2.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): RecentMeUrlChat {
            val url = stream.readString(true)
            val chatId = stream.readInt64(true)

            return RecentMeUrlChat(url!!, chatId)
        }
    }

    override val constructor: Int
        get() = Companion.constructor
}
