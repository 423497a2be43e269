/*
 * A request made of a string and an int whose reply is parsed as CountriesList. encodeBody writes
 * the string and then the int, and the companion reads them back in that order.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

// Size of a TL string: length prefix, bytes and alignment
private fun encodedStringSize(value: String?): Int {
    if (value == null) return 0
    var size = TlString.encodedSize(value)
    // The length prefix is one byte below 254 bytes and four otherwise, so a 2-byte langCode gives
    // 3 here, padded to 4.
    size += if (size < 254) 1 else 4
    val remainder = size and 3
    return size + if (remainder != 0) 4 - remainder else 0
}

// help.getCountriesList#735787a8 lang_code:string hash:int = help.CountriesList;
data class GetCountriesList(
    @JvmField var langCode: String,
    @JvmField var hash: Int,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 1935116200
    /**
     * The 8 is the 4-byte constructor id plus the 4-byte hash, so with a 2-byte langCode the total
     * is 12.
     */
    override val encodedSize: Int
        get() = encodedStringSize(langCode) + 8
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(langCode)
        stream.writeInt32(hash)
    }

    override fun decodeResponse(stream: AbstractSerializedData): CountriesList {
        return CountriesList.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<GetCountriesList> {
        override val constructor = 1935116200
        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetCountriesList {
            val langCode = stream.readString(true)
            val hash = stream.readInt32(true)
            // The `!!` on langCode throws if readString returned null, because the field is
            // non-null.
            return GetCountriesList(
                langCode = langCode!!,
                hash = hash,
            )
        }
    }
}
