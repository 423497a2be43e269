/*
 * Represents a dice media request as one emoticon string, encoded length-prefixed and padded to 4
 * bytes after the constructor value. The no-argument form starts with an empty emoticon, and the
 * companion, which InputMedia dispatches to under -428884101, rebuilds it from one string read.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class InputMediaDice(
    var emoticon: String
) : InputMedia {
    constructor() : this("")

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(emoticon)
    }

    override val encodedSize: Int get() {
        // String length prefix (1 byte below 254, otherwise 4) plus alignment
        var size = TlString.encodedSize(emoticon)
        // If TlString.encodedSize returns 4, the prefix makes 5, remainder 1 needs 3 pad bytes,
        // and the leading 4 gives 12.
        size += if (size < 254) 1 else 4
        val remainder = size and 3
        return 4 + size + (if (remainder == 0) 0 else 4 - remainder)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputMediaDice) return false
        if ((emoticon != other.emoticon)) return false
        return true
    }

    override val constructor: Int get() {
        return -428884101
    }

    override fun hashCode(): Int {
        return emoticon.hashCode()
    }

    override fun toString(): String {
        return "InputMediaDice(emoticon=" + emoticon + ")"
    }

    companion object : TlMessageDecoder<InputMediaDice> {
        override val constructor: Int get() {
            return -428884101
        }

        /**
         * A null from readString throws NullPointerException through !!.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMediaDice =
            InputMediaDice(
                stream.readString(true)!!
            )
    }
}
