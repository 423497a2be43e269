/*
 * Serializes and parses a preformatted page block: a rich text followed by a language string.
 * encodedSize counts the string's length prefix, its bytes and the padding up to a 4-byte
 * boundary, and unsafeDecodeBody reads both fields in the order encodeBody writes them.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public data class PageBlockPreformatted(
    public val text: RichText,
    public val language: String,
) : PageBlock {

    override public val constructor: Int
        get() = -1066346178

    override val encodedSize: Int get() {
        var res = 0
        res += 4 // constructor
        res += text.encodedSize
        // length prefix, string bytes and padding
        var languageSize = TlString.encodedSize(language)
        // Sizes under 254 need a 1-byte prefix and larger ones need 4. For example, a size of 5
        // becomes 6, then pads to 8.
        languageSize += if (languageSize < 254) 1 else 4
        val rem = languageSize and 3
        res += languageSize + (if (rem == 0) 0 else 4 - rem)
        return res
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        text.encodeFull(stream)
        stream.writeString(language)
    }

    public companion object : TlMessageDecoder<PageBlockPreformatted> {
        override public fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockPreformatted {
            val text = RichText.unsafeDecodeFull(stream) as RichText
            // The !! throws if readString returns null.
            val language = stream.readString(true)!!
            return PageBlockPreformatted(text, language)
        }

        override val constructor: Int
            get() = -1066346178
    }
}
