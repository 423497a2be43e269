/*
 * Holds the single short name returned for a SuggestShortName request. The size calculation, the
 * body encoder and the companion decoder all handle the same one string field, so writing an
 * object and reading it back give an equal value.
 */
package com.mimezo.net.schema.stickers

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class SuggestedShortName(
    val shortName: String,
) : TlType, TlMessage {

    override val constructor: Int
        get() = -2046910401

    override val encodedSize: Int
        get() {
            var stringSize = 0
            val shortName: String? = this.shortName
            if (shortName != null) {
                // Length prefix takes one byte below 254, four bytes otherwise
                var size = TlString.encodedSize(shortName)
                if (size < 254) {
                    size++
                } else {
                    size += 4
                }
                // A 300-byte name gets a 4-byte prefix, making 304. The remainder is 0, so no
                // padding is added.
                val remainder = size and 3
                if (remainder != 0) {
                    stringSize = 4 - remainder
                }
                stringSize += size
            }
            return 4 + stringSize
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(shortName)
    }

    companion object : TlMessageDecoder<SuggestedShortName> {
        override val constructor: Int
            get() = -2046910401

        /**
         * If the stream yields a null string, this throws a NullPointerException instead of
         * building an object.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): SuggestedShortName =
            SuggestedShortName(
                shortName = stream.readString(true)!!,
            )
    }
}
