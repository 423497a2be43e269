/*
 * Wraps a single language code as a TL message. encodeBody writes only the string, the companion
 * decoder reads it back, and encodedSize reports the padded string plus the 4-byte constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public data class EmojiLanguage(
    public val langCode: String,
) : TlType, TlMessage {
    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(langCode)
    }

    public override val encodedSize: Int
        get() {
            // TL string: length prefix, bytes and padding
            var langCodeSize = TlString.encodedSize(langCode)
            langCodeSize += if (langCodeSize < 254) 1 else 4
            val padding = langCodeSize and 3
            langCodeSize += if (padding == 0) 0 else 4 - padding
            // The added 4 is the constructor id, so for a 5-byte code 5+1=6 pads to 8, giving 12.
            return langCodeSize + 4
        }

    public override val constructor: Int
        get() = -1275374751

    public companion object : TlMessageDecoder<EmojiLanguage> {
        public override val constructor: Int
            get() = -1275374751

        /**
         * A null string from the stream fails here with NullPointerException.
         */
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): EmojiLanguage =
                EmojiLanguage(langCode = stream.readString(true)!!)
    }
}
