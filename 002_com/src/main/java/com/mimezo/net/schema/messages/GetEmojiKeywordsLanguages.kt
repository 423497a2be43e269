/*
 * Builds a request for a list of language codes and decodes the reply as a vector of EmojiLanguage
 * entries. The codes are written as a vector header, a count and each string. encodedSize must
 * stay in step with encodeBody, counting the same header, count and per-string padding. The
 * companion reads a request back by checking the same vector id and then reading count strings.
 * The constructor id appears on both the instance and the companion, so the two must change
 * together.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.EmojiLanguage
import com.mimezo.net.vector.TlVector
import com.mimezo.tgnet.AbstractSerializedData

data class GetEmojiKeywordsLanguages(
    var langCodes: ArrayList<String>
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 1318675378

    override val encodedSize: Int get() {
        // vector header (constructor id and count) followed by the strings
        var langCodesSize = 8
        for (langCode in langCodes) {
            // string length plus its length prefix and alignment padding
            var langCodeSize = TlString.encodedSize(langCode)
            // A 300-byte code takes 300+4=304, already a multiple of four, while a 253-byte one
            // takes 254 plus 2 padding, 256.
            langCodeSize += if (langCodeSize < 254) 1 else 4
            val padding = langCodeSize and 3
            langCodesSize += langCodeSize + (if (padding != 0) 4 - padding else 0)
        }
        return 4 +
            langCodesSize
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // vector constructor id
        stream.writeInt32(481674261)
        stream.writeInt32(langCodes.size)
        for (langCode in langCodes) {
            stream.writeString(langCode)
        }
    }

    override fun decodeResponse(stream: AbstractSerializedData):
        TlVector<EmojiLanguage> {
        val vectorConstructor = stream.readInt32(true)
        // Any other leading id stops decoding with UnknownConstructor, which carries that id as
        // unsigned along with an empty int array.
        if (vectorConstructor != 481674261) {
            throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
        }
        val count = stream.readInt32(true)
        val result = TlVector<EmojiLanguage>(0)
        // A zero or negative count reads nothing and returns an empty vector.
        for (i in 0 until count) {
            result.add(EmojiLanguage.unsafeDecodeFull(stream))
        }
        return result
    }

    companion object :
        TlMessageDecoder<GetEmojiKeywordsLanguages> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData):
            GetEmojiKeywordsLanguages {
            return GetEmojiKeywordsLanguages(
                    langCodes = run {
                            val vectorConstructor = stream.readInt32(true)
                            if (vectorConstructor != 481674261) {
                                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
                            }
                            val count = stream.readInt32(true)
                            val list = ArrayList<String>()
                            for (i in 0 until count) {
                                // Strings are read one after another with no separate padding step
                                // here, mirroring encodeBody's plain writeString calls.
                                list.add(stream.readString(true))
                            }
                            return@run list
                        },
                )
        }

        override val constructor: Int
            get() = 1318675378
    }
}
