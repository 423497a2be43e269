/*
 * Pairs a URL with a covered sticker set, encoded as a padded string followed by the set through
 * its own encodeFull; the decoder reads the url, then the set through StickerSetCovered's full
 * decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class RecentMeUrlStickerSet(
    var url: String,
    var set: StickerSetCovered
) : RecentMeUrl {
    override val encodedSize: Int get() {
        var size = 4 // constructor
        var stringSize = TlString.encodedSize(url)
        stringSize += if (stringSize < 254) 1 else 4 // length prefix
        val remainder = stringSize and 3
        // Pads the prefixed string to a multiple of 4: a url whose TlString.encodedSize is 254
        // takes a 4-byte prefix (258) and 2 pad bytes (260).
        size += stringSize + if (remainder != 0) 4 - remainder else 0
        size += set.encodedSize
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(url)
        set.encodeFull(stream)
    }

    companion object : TlMessageDecoder<RecentMeUrlStickerSet> {
        override val constructor: Int = 0xbc0a57dc.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): RecentMeUrlStickerSet {
            val url = stream.readString(true)
            val set = StickerSetCovered.unsafeDecodeFull(stream)

            return RecentMeUrlStickerSet(url!!, set)
        }
    }

    override val constructor: Int
        get() = Companion.constructor
}
