/*
 * Holds a url and an access hash and moves them to and from the TL binary stream. encodeBody
 * writes the url and then the 64-bit hash, and the companion decoder reads them back in that
 * order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class InputWebFileLocationItem(
    var url: String,
    var accessHash: Long
) : InputWebFileLocation {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(url)
        stream.writeInt64(accessHash)
    }

    override val encodedSize: Int get() {
        // string length prefix plus alignment padding
        var urlSize = TlString.encodedSize(url)
        urlSize += if (urlSize < 254) 1 else 4
        var urlPadding = urlSize and 3
        if (urlPadding != 0) urlPadding = 4 - urlPadding
        // 12 is 8 bytes for accessHash plus 4 for this object's constructor id. Example: a url
        // size of 300 is at least 254, so it becomes 304, needs no padding, and the total is 316.
        val i = urlSize + urlPadding + 12
        return i
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputWebFileLocationItem) return false
        return url == other.url &&
                accessHash == other.accessHash
    }

    override fun hashCode(): Int {
        var hashCode = url.hashCode()
        hashCode = hashCode * 31 + accessHash.hashCode()
        return hashCode
    }

    override fun toString(): String {
        return "InputWebFileLocationItem(" +
                "url=$url, " +
                "accessHash=$accessHash)"
    }

    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<InputWebFileLocationItem> {
        override val constructor: Int = 0xc239d686.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputWebFileLocationItem =
            InputWebFileLocationItem(
                url = stream.readString(true)!!,
                accessHash = stream.readInt64(true)
            )
    }
}
