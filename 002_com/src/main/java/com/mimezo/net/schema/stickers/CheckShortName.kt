/*
 * Builds a request whose only field is one string, sent with writeString and answered with a Bool.
 * The size getter must match the bytes that writeString emits, including the length prefix and the
 * padding.
 */
package com.mimezo.net.schema.stickers

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

class CheckShortName: TlFunctionSingleton {
    constructor(shortName: String) : super() {
        this.shortName = shortName
    }

    lateinit var shortName: String

    override val constructor: Int = Companion.constructor

    override val encodedSize: Int
        get() {
            var size = TlString.encodedSize(shortName)
            // length prefix: one byte for short strings, four otherwise
            size += if (size < 254) 1 else 4
            // Pads the prefixed length up to a multiple of 4. A 5-byte name plus 1 prefix byte is
            // 6, the remainder is 2 and the padding is 2, so the result is 4 + 8 = 12. A 3-byte
            // name gives 4 + 4 = 8.
            val remainder = size and 3
            val padding = if (remainder != 0) 4 - remainder else 0
            return 4 + (padding + size)
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(shortName)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool =
            Bool.unsafeDecodeFull(stream)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckShortName) return false

        if (shortName != other.shortName) return false

        return true
    }

    override fun hashCode(): Int = shortName.hashCode()

    override fun toString(): String =
            "CheckShortName(shortName=$shortName)"

    companion object : TlMessageDecoder<CheckShortName> {
        /**
         * If readString returns null, the !! throws NullPointerException instead of building a
         * request with no name.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): CheckShortName =
                CheckShortName(shortName = stream.readString(true)!!)

        override val constructor: Int = 0x284B3639
    }
}
