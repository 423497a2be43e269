/*
 * Builds a request naming a language pack, a language code and a list of keys, and reads its reply
 * as a vector of LangPackString entries. encodedSize must total exactly what encodeBody writes,
 * field by field in the same order. The companion's unsafeDecodeBody reads those fields back in
 * that order and checks the vector header before the keys.
 */
package com.mimezo.net.schema.langpack

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.LangPackString
import com.mimezo.net.vector.TlVector
import com.mimezo.tgnet.AbstractSerializedData

// Constructor id that precedes every TL vector
private const val VECTOR_CONSTRUCTOR: Int = 481_674_261

// String length plus its length prefix (1 byte below 254, else 4) plus alignment slack
private fun stringEncodedSize(value: String): Int {
    var size = TlString.encodedSize(value)
    size += if (size < 254) 1 else 4
    val remainder = size and 3
    // Masking with 3 gives the size mod 4, so the sum is rounded up to the next multiple of 4; for
    // example, 300 has remainder 0 and stays 300.
    return size + if (remainder == 0) 0 else 4 - remainder
}

/**
 * Get localized strings from a language pack
 *
 * @param langPack localization pack
 * @param langCode language code
 * @param keys strings to get
 */
public data class GetStrings(
    public val langPack: String = "",
    public var langCode: String = "",
    public val keys: ArrayList<String> = ArrayList()
) : TlFunctionSingleton {
    public override val constructor: Int get() = -269_862_909

    public override val encodedSize: Int get() {
        // The first 4 counts one Int32 that encodeBody does not write; with no keys the total is 4
        // plus both padded strings plus 8.
        var size = 4
        size += stringEncodedSize(langPack)
        size += stringEncodedSize(langCode)
        // Vector constructor and element count
        size += 8
        // Each key is sized on its own, so padding is counted per string, just as encodeBody
        // writes them one after another.
        for (key in keys) {
            size += stringEncodedSize(key)
        }
        return size
    }

    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(langPack)
        stream.writeString(langCode)
        stream.writeInt32(VECTOR_CONSTRUCTOR)
        // unsafeDecodeBody loops over the count written here, so it must match the number of keys
        // that follow.
        stream.writeInt32(keys.size)
        for (key in keys) {
            stream.writeString(key)
        }
    }

    public override fun decodeResponse(stream: AbstractSerializedData): TlVector<LangPackString> {
        val constructor = stream.readInt32(true)
        if (constructor != VECTOR_CONSTRUCTOR) {
            throw UnknownConstructor(constructor.toUInt(), intArrayOf())
        }
        val count = stream.readInt32(true)
        val result = TlVector<LangPackString>(0)
        for (i in 0 until count) {
            result.add(LangPackString.unsafeDecodeFull(stream))
        }
        return result
    }

    public companion object : TlMessageDecoder<GetStrings> {
        public override val constructor: Int get() = -269_862_909

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): GetStrings {
            val langPack = stream.readString(true)
            val langCode = stream.readString(true)
            val constructor = stream.readInt32(true)
            if (constructor != VECTOR_CONSTRUCTOR) {
                throw UnknownConstructor(constructor.toUInt(), intArrayOf())
            }
            val count = stream.readInt32(true)
            val keys = ArrayList<String>()
            // A zero or negative count leaves the key list empty.
            for (i in 0 until count) {
                val key: String = stream.readString(true)
                keys.add(key)
            }
            // The !! operators throw if readString yields null for either name.
            return GetStrings(langPack!!, langCode!!, keys)
        }
    }
}
