/*
 * Builds a request holding a language code and a starting version, sizes and writes its body, and
 * decodes the reply as an EmojiKeywordsDifference. The companion reads the fields back in the same
 * order encodeBody writes them and repeats the constructor id, so both must change together.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.EmojiKeywordsDifference
import com.mimezo.tgnet.AbstractSerializedData

data class GetEmojiKeywordsDifference(
    var langCode: String = "",
    var fromVersion: Int = 0
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 352892591

    override val encodedSize: Int get() {
        // string length plus its length prefix and alignment padding
        var langCodeSize = TlString.encodedSize(langCode)
        // Under 254 bytes the prefix is one byte, otherwise four; e.g. "en" gives 2+1=3, padded by
        // 1 to 4, so the size is 8+4=12.
        langCodeSize += if (langCodeSize < 254) 1 else 4
        val padding = langCodeSize and 3
        return 8 +
            langCodeSize + (if (padding != 0) 4 - padding else 0)
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(langCode)
        stream.writeInt32(fromVersion)
    }

    override fun decodeResponse(stream: AbstractSerializedData):
        EmojiKeywordsDifference {
        return EmojiKeywordsDifference.unsafeDecodeFull(stream)
    }

    companion object :
        TlMessageDecoder<GetEmojiKeywordsDifference> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData):
            GetEmojiKeywordsDifference {
            return GetEmojiKeywordsDifference(
                    langCode = (stream.readString(true)),
                    fromVersion = (stream.readInt32(true)),
                )
        }

        override val constructor: Int
            get() = 352892591
    }
}
