/*
 * Wraps a single name string: encodedSize counts the constructor plus the padded string,
 * encodeBody writes the string, and the companion reads it back.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class SupportName(
    var name: String,
) : TlType, TlMessage {
    override val encodedSize: Int get() {
    var size = 4
    // length prefix takes one byte below 254 and four bytes otherwise
    var nameSize = TlString.encodedSize(name)
    nameSize += if (nameSize < 254) 1 else 4
    val nameRemainder = nameSize and 3
    // Example: a 3-byte string becomes 4 with its prefix and needs no padding, so the total is 8.
    size += nameSize + (if (nameRemainder == 0) 0 else 4 - nameRemainder)
    return size
}

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(name)
        }


    override val constructor: Int
        get() = -1945767479


    companion object : TlMessageDecoder<SupportName> {

        override val constructor: Int
            get() = -1945767479
        override fun unsafeDecodeBody(stream: AbstractSerializedData) : SupportName  {
        val name = stream.readString(true)

    // readString may return null, and the non-null assertion turns that into a
    // NullPointerException instead of building an instance.
    return SupportName(name!!)
    }
    }
}
