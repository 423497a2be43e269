/*
 * Identifies a theme by a slug string written with the stream's string encoding. encodedSize
 * predicts the length of that encoding, and the companion decoder reads the string back.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class InputThemeSlug(
    var slug: String
) : InputTheme {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(slug)
    }

    override val encodedSize
        get() = 4 + slug.let {
            // length prefix takes one byte for short strings, four otherwise
            var size = TlString.encodedSize(it)
            // Example: if TlString.encodedSize gives 5, the one-byte prefix makes 6. The remainder
            // of 2 pads this to 8, and adding the 4-byte constructor gives a total of 12.
            size += if (size < 254) 1 else 4
            val remainder = size and 3
            (if (remainder != 0) 4 - remainder else 0) + size
        }


    override val constructor get() = 0xf5890df1.toInt()

    companion object : TlMessageDecoder<InputThemeSlug> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData) = InputThemeSlug(
            stream.readString(true)!!,
        )

        override val constructor get() = 0xf5890df1.toInt()
    }
}
