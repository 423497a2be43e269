/*
 * Holds a language pack update as a language code, a from/to version pair and a list of string
 * entries, and serializes it as TL. encodeBody writes the code, both versions and then a vector of
 * fully encoded entries, and the companion reads them back in the same order. encodedSize mirrors
 * this layout by summing each entry's own encodedSize. Decoding builds every entry through
 * LangPackString, although the list type accepts any TlMessage.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlMessageEncoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public class LangPackDifference(
    public var langCode: String,
    public var fromVersion: Int,
    public var version: Int,
    public var strings: ArrayList<TlMessage>
) : TlType, TlMessage {
    override public fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(langCode)
        stream.writeInt32(fromVersion)
        stream.writeInt32(version)
        // vector constructor id, count, then the boxed elements
        stream.writeInt32(481674261)
        stream.writeInt32(strings.size)
        // Each element must also implement TlMessageEncoder, or the cast throws ClassCastException
        // after part of the vector has already been written.
        strings.forEach {
            (it as TlMessageEncoder).encodeFull(stream)
        }
    }

    override public val encodedSize: Int get() {
        // length-prefixed string with padding
        var size = TlString.encodedSize(langCode)
        size += if (size < 254) 1 else 4
        val rem = size and 3
        if (rem != 0) size += 4 - rem
        // The 12 is the two Int32 versions plus 4 bytes that encodeBody does not write.
        size += 12
        // The vector starts with 8 bytes: its constructor id and its element count.
        var vectorSize = 8
        for (message in strings) {
            vectorSize += message.encodedSize
        }
        return size + vectorSize
    }

    override public fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        val o = other as LangPackDifference

        if (langCode != o.langCode) return false
        if (fromVersion != o.fromVersion) return false
        if (version != o.version) return false
        // ArrayList equality compares elements pairwise in order, so the same entries in a
        // different order make the objects unequal.
        if (strings != o.strings) return false
        return true
    }

    override public fun hashCode(): Int {
        var result = langCode.hashCode()
        result = 31 * result + fromVersion.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + strings.hashCode()
        return result
    }

    override public fun toString(): String {
        return "LangPackDifference(" +
            "langCode=$langCode, " +
            "fromVersion=$fromVersion, " +
            "version=$version, " +
            "strings=$strings)"
    }

    public override val constructor: Int get() = -209337866

    public companion object : TlMessageDecoder<LangPackDifference> {
        override public fun unsafeDecodeBody(stream: AbstractSerializedData): LangPackDifference {
            val langCode = stream.readString(true)
            val fromVersion = stream.readInt32(true)
            val version = stream.readInt32(true)
            val constructor = stream.readInt32(true)
            // Any other id throws UnknownConstructor before the count is read.
            if (constructor != 481674261) {
                throw UnknownConstructor(constructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            // A negative count fails with IllegalArgumentException, and a count of zero produces
            // an empty list.
            require(count >= 0) { "Negative vector size: $count" }
            val strings = ArrayList<TlMessage>()
            for (i in 0 until count) {
                strings.add(LangPackString.unsafeDecodeFull(stream) as TlMessage)
            }
            // A null langCode is only detected here, after the whole vector has been consumed,
            // when !! throws NullPointerException.
            return LangPackDifference(
                langCode = langCode!!,
                fromVersion = fromVersion,
                version = version,
                strings = strings
            )
        }

        public override val constructor: Int get() = -209337866
    }
}
