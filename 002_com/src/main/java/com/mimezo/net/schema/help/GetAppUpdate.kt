/*
 * Describes a request carrying one string. It supplies its constructor id and encoded size, writes
 * the string as its body and parses the reply as an AppUpdate. The companion reads the same string
 * back to rebuild a request from a stream.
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
    // Strings under 254 bytes take a one-byte length prefix and longer ones take four, so a 5-byte
    // value becomes 6 here and is then padded to 8.
    size += if (size < 254) 1 else 4
    val remainder = size and 3
    return size + if (remainder != 0) 4 - remainder else 0
}

// help.getAppUpdate#522d5a7d source:string = help.AppUpdate;
data class GetAppUpdate(
    @JvmField var source: String,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 1378703997
    override val encodedSize: Int
        get() = 4 + encodedStringSize(source)
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(source)
    }

    override fun decodeResponse(stream: AbstractSerializedData): AppUpdate {
        return AppUpdate.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<GetAppUpdate> {
        override val constructor = 1378703997
        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetAppUpdate {
            val source = stream.readString(true)
            return GetAppUpdate(
                source = source!!,
            )
        }
    }
}
