/*
 * Carries a request token as one TL message; its body is only that token, written as a
 * length-prefixed byte array padded to 4 bytes and read back by the companion.
 */
package com.mimezo.net.schema.upload

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Arrays
import java.util.Objects

class CdnFileReuploadNeeded(
    var requestToken: ByteArray
) : CdnFile {
    /**
     * Same sizing as CdnFileItem: a 253-byte token takes a 1-byte prefix for 254, padded by 2 to
     * 256, so 260 in all; a 254-byte token takes a 4-byte prefix for 258, padded to 260, total
     * 264.
     */
    override val encodedSize: Int get() {
        // Byte array length prefix: 1 byte for short arrays, 4 bytes otherwise
        var length = requestToken.size
        length += if (length < 254) 1 else 4
        val rest = length and 3
        val padding = if (rest != 0) 4 - rest else 0
        return 4 + length + padding
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeByteArray(requestToken)
    }

    /**
     * Equality and hash go by token contents, not identity; because the array is a mutable var,
     * changing it after adding the object to a hash set changes its hash.
     */
    override fun equals(other: Any?): Boolean {
        if (other is CdnFileReuploadNeeded) {
            return Arrays.equals(requestToken, other.requestToken)
        }
        return false
    }

    override fun hashCode(): Int {
        return Objects.hash(Arrays.hashCode(requestToken))
    }

    override val constructor: Int get() {
        return CdnFileReuploadNeeded.constructor
    }

    override fun toString(): String {
        return "CdnFileReuploadNeeded(requestToken=" + Arrays.toString(requestToken) + ")"
    }

    companion object : TlMessageDecoder<CdnFileReuploadNeeded> {
        override val constructor: Int = 0xeea8e46e.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): CdnFileReuploadNeeded {
            return CdnFileReuploadNeeded(requestToken = stream.readByteArray(true)!!)
        }
    }
}
