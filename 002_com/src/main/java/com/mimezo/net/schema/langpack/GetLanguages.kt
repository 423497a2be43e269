/*
 * Describes a request whose body is one language-pack name, sized and written as a padded string,
 * and reads its reply as a vector of LangPackLanguage entries. The companion rebuilds the request
 * from a stream, so encodeBody and unsafeDecodeBody must keep the same single field.
 */
package com.mimezo.net.schema.langpack

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.LangPackLanguage
import com.mimezo.net.vector.TlVector
import com.mimezo.tgnet.AbstractSerializedData

// Constructor id that precedes every TL vector
private const val VECTOR_CONSTRUCTOR: Int = 481_674_261

// String length plus its length prefix (1 byte below 254, else 4) plus alignment slack
private fun stringEncodedSize(value: String): Int {
    var size = TlString.encodedSize(value)
    size += if (size < 254) 1 else 4
    val remainder = size and 3
    // Example: an encoded length of 5 gives 6 with its prefix, remainder 2, so 8 is returned.
    return size + if (remainder == 0) 0 else 4 - remainder
}

/**
 * Get information about all languages in a localization pack
 */
public data class GetLanguages(
    public val langPack: String
) : TlFunctionSingleton {
    public override val constructor: Int get() = 1_120_311_183

    /**
     * The first 4 bytes count one Int32 that encodeBody does not write.
     */
    public override val encodedSize: Int get() {
        var size = 4
        size += stringEncodedSize(langPack)
        return size
    }

    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(langPack)
    }

    public override fun decodeResponse(stream: AbstractSerializedData): TlVector<LangPackLanguage> {
        val constructor = stream.readInt32(true)
        if (constructor != VECTOR_CONSTRUCTOR) {
            throw UnknownConstructor(constructor.toUInt(), intArrayOf())
        }
        val count = stream.readInt32(true)
        val result = TlVector<LangPackLanguage>(0)
        // A zero or negative count makes this range empty, so an empty vector is returned.
        for (i in 0 until count) {
            result.add(LangPackLanguage.unsafeDecodeFull(stream))
        }
        return result
    }

    public companion object : TlMessageDecoder<GetLanguages> {
        /**
         * Kept equal to the instance constructor, so request and decoder share one id.
         */
        public override val constructor: Int get() = 1_120_311_183

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): GetLanguages {
            val langPack = stream.readString(true)
            return GetLanguages(langPack!!)
        }
    }
}
