/*
 * A link around nested RichText: the body holds the text, the url string and a 64-bit webpageId,
 * written and read back in that order, and encodedSize predicts those bytes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.custom.RichTextCustom
import com.mimezo.tgnet.AbstractSerializedData

@kotlin.Suppress("EqualsOrHashCode")
data class TextUrl(
    val text: RichText,
    val url: String,
    val webpageId: Long,
) : RichText {
    override fun encodeBody(stream: AbstractSerializedData) {
        text.encodeFull(stream)
        stream.writeString(url)
        stream.writeInt64(webpageId)
    }

    /**
     * Example: if TlString.encodedSize gives 10, the one-byte prefix makes 11, remainder 3 pads by
     * 1, so the url takes 12 bytes, a multiple of four.
     */
    override val encodedSize: Int get() {
        var urlSize = TlString.encodedSize(url)
        // length prefix: one byte for short strings, four bytes otherwise
        urlSize += if (urlSize < 254) 1 else 4
        val remainder = urlSize and 3
        val padding = if (remainder != 0) 4 - remainder else 0
        return text.encodedSize + 4 + padding + urlSize + 8
    }

    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<TextUrl> {
        override val constructor: Int get() = 1009288385L.toInt()
        /**
         * The !! throws if readString returns null.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): TextUrl = TextUrl(
            text = RichText.unsafeDecodeFull(stream),
            url = stream.readString(true)!!,
            webpageId = stream.readInt64(true)
        )
    }

    override val custom: RichTextCustom = RichTextCustom.create(this)
}
