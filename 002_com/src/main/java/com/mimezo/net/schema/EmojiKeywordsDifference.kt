/*
 * Carries a language code, two version numbers and a list of keyword messages through the TL
 * binary stream. encodeBody writes the fields in a fixed order, and the companion's
 * unsafeDecodeBody reads them back in that same order. encodedSize must match encodeBody byte for
 * byte. Each keyword is written with its own constructor id and read back through EmojiKeyword's
 * decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * equals, hashCode and toString are written by hand, and keywords are compared element by element
 * through list equality.
 */
class EmojiKeywordsDifference(
    public val langCode: String,
    public val fromVersion: Int,
    public val version: Int,
    public val keywords: ArrayList<TlMessage>,
) : TlType, TlMessage {
    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(langCode)
        stream.writeInt32(fromVersion)
        stream.writeInt32(version)
        // Boxed vector: vector constructor, element count, then each element in full
        stream.writeInt32(481674261)
        stream.writeInt32(keywords.size)
        for (value in keywords) {
            value.encodeFull(stream)
        }
    }

    public override val encodedSize: Int
        get() {
            // TL string: length prefix, bytes and padding
            var langCodeSize = TlString.encodedSize(langCode)
            // For example, a two-byte code such as "en" gives 2, the 1-byte prefix makes 3, and 1
            // padding byte brings it to 4.
            langCodeSize += if (langCodeSize < 254) 1 else 4
            val padding = langCodeSize and 3
            langCodeSize += if (padding == 0) 0 else 4 - padding
            // 8 covers the vector constructor and element count, and each element's encodedSize
            // includes its own constructor, matching encodeFull.
            var keywordsSize = 8
            for (value in keywords) {
                keywordsSize += value.encodedSize
            }
            // 12 is this type's constructor id plus the two 4-byte version fields.
            return langCodeSize + 12 + keywordsSize
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmojiKeywordsDifference) return false
        if (langCode != other.langCode) return false
        if (fromVersion != other.fromVersion) return false
        if (version != other.version) return false
        if (keywords != other.keywords) return false
        return true
    }

    public override val constructor: Int
        get() = 1556570557

    public override fun hashCode(): Int {
        var result = langCode.hashCode()
        result = 31 * result + fromVersion
        result = 31 * result + version
        result = 31 * result + keywords.hashCode()
        return result
    }

    public override fun toString(): String =
            "EmojiKeywordsDifference(langCode=$langCode, fromVersion=$fromVersion, version=$version, keywords=$keywords)"

    public companion object : TlMessageDecoder<EmojiKeywordsDifference> {
        public override val constructor: Int
            get() = 1556570557

        public override fun unsafeDecodeBody(stream: AbstractSerializedData):
                EmojiKeywordsDifference {
            val langCode = stream.readString(true)
            val fromVersion = stream.readInt32(true)
            val version = stream.readInt32(true)
            val decoder: TlDecoder<*> = EmojiKeyword
            val vectorConstructor = stream.readInt32(true)
            // The vector header must carry the same constructor that encodeBody writes, and any
            // other value stops decoding.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(constructor = vectorConstructor.toUInt(), expected =
                        intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            // A negative count makes the ArrayList constructor throw IllegalArgumentException
            // before any element is read.
            val keywords = ArrayList<TlMessage>(count)
            repeat(count) {
                // Each element reads its own constructor, and a decoded value that is not a
                // TlMessage fails the cast with ClassCastException.
                keywords.add(decoder.unsafeDecodeFull(stream) as TlMessage)
            }
            return EmojiKeywordsDifference(langCode = langCode!!,
                    fromVersion = fromVersion,
                    version = version,
                    keywords = keywords)
        }
    }
}
