/*
 * Holds a block of file bytes as one TL message, written as a single length-prefixed byte array
 * padded to 4 bytes and read back through the companion's unsafeDecodeBody.
 */
package com.mimezo.net.schema.upload

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Arrays
import java.util.Objects

class CdnFileItem(
    var bytes: ByteArray
) : CdnFile {
    /**
     * Counts the prefixed array padded to a multiple of 4, plus 4 bytes beyond what encodeBody
     * writes: 10 bytes give 11, padded to 12, total 16; 300 bytes give 304, no padding, total 308.
     */
    override val encodedSize: Int get() {
        // Byte array length prefix: 1 byte for short arrays, 4 bytes otherwise
        var length = bytes.size
        length += if (length < 254) 1 else 4
        val rest = length and 3
        val padding = if (rest != 0) 4 - rest else 0
        return 4 + length + padding
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeByteArray(bytes)
    }

    override fun equals(other: Any?): Boolean {
        if (other is CdnFileItem) {
            return Arrays.equals(bytes, other.bytes)
        }
        return false
    }

    override fun hashCode(): Int {
        return Objects.hash(Arrays.hashCode(bytes))
    }

    override val constructor: Int get() {
        return CdnFileItem.constructor
    }

    override fun toString(): String {
        return "CdnFileItem(bytes=" + Arrays.toString(bytes) + ")"
    }

    companion object : TlMessageDecoder<CdnFileItem> {
        override val constructor: Int = 0xa99fca4f.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): CdnFileItem {
            // A null from readByteArray fails here with NullPointerException instead of producing
            // an item.
            return CdnFileItem(bytes = stream.readByteArray(true)!!)
        }
    }
}
