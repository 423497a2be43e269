/*
 * Wraps a single URL string as a TL message, with the same write, size and read steps as the other
 * single-string types: the body holds only the string, and the companion object decodes it.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public data class EmojiURL(
    public val url: String,
) : TlType, TlMessage {
    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(url)
    }

    public override val encodedSize: Int
        get() {
            // TL string: length prefix, bytes and padding
            var urlSize = TlString.encodedSize(url)
            // Strings of 254 bytes or more switch to a 4-byte prefix, so 300 bytes becomes 304,
            // which is already a multiple of 4.
            urlSize += if (urlSize < 254) 1 else 4
            val padding = urlSize and 3
            urlSize += if (padding == 0) 0 else 4 - padding
            return urlSize + 4
        }

    public override val constructor: Int
        get() = -1519029347

    public companion object : TlMessageDecoder<EmojiURL> {
        public override val constructor: Int
            get() = -1519029347

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): EmojiURL =
                EmojiURL(url = stream.readString(true)!!)
    }
}
