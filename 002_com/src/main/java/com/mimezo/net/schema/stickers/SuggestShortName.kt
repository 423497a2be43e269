/*
 * Describes a request carrying one title string. Its size is computed before writing, its body
 * writes the title, and the reply is read back as a SuggestedShortName. The companion rebuilds a
 * request from a stream once its constructor id has matched.
 */
package com.mimezo.net.schema.stickers

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class SuggestShortName(
    val title: String,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 1303364867

    override val encodedSize: Int
        get() {
            var stringSize = 0
            val title: String? = this.title
            if (title != null) {
                // Length prefix takes one byte below 254, four bytes otherwise
                var size = TlString.encodedSize(title)
                if (size < 254) {
                    size++
                } else {
                    size += 4
                }
                // Strings are padded to a four-byte boundary. For a 5-byte string, 5 plus 1 prefix
                // byte is 6; remainder 2 adds 2 padding bytes, giving 8.
                val remainder = size and 3
                if (remainder != 0) {
                    stringSize = 4 - remainder
                }
                stringSize += size
            }
            // Four more bytes cover the constructor id, so that example totals 12.
            return 4 + stringSize
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(title)
    }

    override fun decodeResponse(stream: AbstractSerializedData): SuggestedShortName =
        SuggestedShortName.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<SuggestShortName> {
        override val constructor: Int
            get() = 1303364867

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SuggestShortName =
            SuggestShortName(
                title = stream.readString(true)!!,
            )
    }
}
