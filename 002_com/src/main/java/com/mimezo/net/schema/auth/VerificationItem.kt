/*
 * Wraps a single URL string as a TL object: the decoder reads a body of one string, encodeBody
 * writes it back, and encodedSize predicts the byte count including the constructor ID.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class VerificationItem(val url: String) : Verification {
    override val constructor: Int get() = 0x158048e0.toInt()

    companion object : TlMessageDecoder<VerificationItem> {
        override val constructor: Int get() = 0x158048e0.toInt()

        override fun unsafeDecodeBody(
            stream: AbstractSerializedData
        ): VerificationItem {
            val url = stream.readString(true)
            // The non-null assertion throws if readString returns null, since url cannot be null.
            return VerificationItem(url!!)
        }
    }

    override fun hashCode(): Int = url.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerificationItem) return false
        if (url != other.url) return false

        return true
    }

    override fun toString(): String = "VerificationItem(url=$url)"

    override val encodedSize: Int get() {
        var sizeOfUrl = 0
        run {
            if (url == null) return@run
            var size = TlString.encodedSize(url)
            // This follows the same prefix and padding rule as the other strings. For example, a
            // 3-byte URL gives 4 bytes with no padding, so encodedSize is 8.
            size += if (size < 254) 1 else 4
            val remainder = size and 3
            sizeOfUrl = size + if (remainder == 0) 0 else 4 - remainder
        }

        return 4 + sizeOfUrl
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(url)
    }
}
