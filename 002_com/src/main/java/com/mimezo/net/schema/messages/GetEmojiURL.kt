/*
 * Builds a request carrying one language code, sizes and writes it, and decodes the reply as an
 * EmojiURL; the companion reads the same string back and repeats the constructor id.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.EmojiURL
import com.mimezo.tgnet.AbstractSerializedData

data class GetEmojiURL(
    var langCode: String = ""
) : TlFunctionSingleton {
    override val constructor: Int
        get() = -709817306

    override val encodedSize: Int get() {
        // string length plus its length prefix and alignment padding
        var langCodeSize = TlString.encodedSize(langCode)
        // E.g. "pt" is 2 bytes plus a one-byte prefix, 3, padded by 1 to 4, so encodedSize returns
        // 4+4=8; strings of 254 bytes or more switch to a four-byte prefix.
        langCodeSize += if (langCodeSize < 254) 1 else 4
        val padding = langCodeSize and 3
        return 4 +
            langCodeSize + (if (padding != 0) 4 - padding else 0)
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(langCode)
    }

    override fun decodeResponse(stream: AbstractSerializedData): EmojiURL {
        return EmojiURL.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<GetEmojiURL> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData):
            GetEmojiURL {
            return GetEmojiURL(
                    langCode = (stream.readString(true)),
                )
        }

        override val constructor: Int
            get() = -709817306
    }
}
