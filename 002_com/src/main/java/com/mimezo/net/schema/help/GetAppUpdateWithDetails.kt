/*
 * Describes a request carrying an int and two strings. The encoded size covers the constructor id
 * and the fields, encodeBody writes the fields and decodeResponse parses an AppUpdate. The
 * companion reads the fields back in the same order to rebuild a request.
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
    size += if (size < 254) 1 else 4
    val remainder = size and 3
    // Pads up to a multiple of four: a 300-byte value gives 304 with remainder 0, so no padding is
    // added.
    return size + if (remainder != 0) 4 - remainder else 0
}

// help.getAppUpdateWithDetails#ce1be686 apiId:int appVersion:string source:string = help.AppUpdate;
data class GetAppUpdateWithDetails(
    @JvmField var apiId: Int,
    @JvmField var appVersion: String,
    @JvmField var source: String,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = -837032314
    /**
     * The 8 is the 4-byte constructor id plus the 4-byte apiId.
     */
    override val encodedSize: Int
        get() = 8 + encodedStringSize(appVersion) + encodedStringSize(source)
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(apiId)
        stream.writeString(appVersion)
        stream.writeString(source)
    }

    override fun decodeResponse(stream: AbstractSerializedData): AppUpdate {
        return AppUpdate.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<GetAppUpdateWithDetails> {
        override val constructor = -837032314
        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetAppUpdateWithDetails {
            // These reads must follow the write order in encodeBody, or every field after the
            // first mismatch is read from the wrong bytes.
            val apiId = stream.readInt32(true)
            val appVersion = stream.readString(true)
            val source = stream.readString(true)
            return GetAppUpdateWithDetails(
                apiId = apiId,
                appVersion = appVersion!!,
                source = source!!,
            )
        }
    }
}
