/*
 * Holds the url of an accepted result and writes it as a single TL string body. The companion
 * reads that string back and supplies the constructor id the instance reports.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class UrlAuthResultAccepted(
    public val url: String,
) : UrlAuthResult {
    override val constructor: Int
        get() = UrlAuthResultAccepted.constructor

    /**
     * Adds 4 bytes to the padded string size. If TlString.encodedSize gives 5, the 1-byte prefix
     * makes 6, and remainder 2 pads it to 8, for a total of 12.
     */
    override val encodedSize: Int
        get() = 4 + (url?.let {
            // string bytes plus length prefix (1 or 4 bytes) and padding
            var size = TlString.encodedSize(it)
            // From 254 upward the prefix costs 4 bytes, so 254 becomes 258, which pads to 260.
            size += if (size < 254) 1 else 4
            val remainder = size and 3
            size + (if (remainder != 0) 4 - remainder else 0)
        } ?: 0)

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(url)
    }

    override fun toString(): String = buildString {
        append("UrlAuthResultAccepted(")
        append("url=").append(url).append(')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlAuthResultAccepted) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        return result
    }

    public companion object: TlMessageDecoder<UrlAuthResultAccepted> {
        override val constructor: Int
            get() = -1886646706

        override fun unsafeDecodeBody(stream: AbstractSerializedData) = UrlAuthResultAccepted(
            url = stream.readString(true)!!,
        )
    }
}
