/*
 * Represents a photo size variant that carries only its type string, which encodeBody writes and
 * the companion decoder reads back.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

// Encoded size of a length-prefixed, padded TL byte field of the given length.
private fun byteFieldSize(length: Int): Int {
    val prefixed = if (length < 254) length + 1 else length + 4
    val padding = prefixed and 3
    return prefixed + (if (padding == 0) 0 else 4 - padding)
}

data class PhotoSizeEmpty(
    override val type: String
) : PhotoSize {
    /**
     * This equals the 0x0e17e23c entry in the PhotoSize dispatcher; the value is the same with the
     * leading zero dropped.
     */
    override val constructor: Int
        get() = 0xe17e23c.toInt()

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(type)
    }

    override val encodedSize: Int get() {
        // byteFieldSize rounds the string's encoded length up to a multiple of 4, so a length of 5
        // counts as 8.
        return 4 + byteFieldSize(TlString.encodedSize(type))
    }

    companion object :
        TlMessageDecoder<PhotoSizeEmpty> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PhotoSizeEmpty {
            return PhotoSizeEmpty(
                stream.readString(true)
            )
        }

        override val constructor: Int
            get() = 0xe17e23c.toInt()

    }
}
