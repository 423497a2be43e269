/*
 * Holds a photo size entry made of a type string and raw bytes. encodeBody writes the string and
 * then the byte field, and the companion decoder reads them back in that order. encodedSize builds
 * its estimate with byteFieldSize, and equals, hashCode and toString all handle bytes by content.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Arrays
import java.util.Objects

// Encoded size of a length-prefixed, padded TL byte field of the given length.
private fun byteFieldSize(length: Int): Int {
    // This uses the same rounding as elsewhere, so a 3-byte value takes 4 bytes in all and a
    // 7-byte value takes 8.
    val prefixed = if (length < 254) length + 1 else length + 4
    val padding = prefixed and 3
    return prefixed + (if (padding == 0) 0 else 4 - padding)
}

data class PhotoPathSize(
    override val type: String,
    val bytes: ByteArray,
) : PhotoSize {
    override val constructor: Int
        get() = 0xd8214d41.toInt()

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(type)
        stream.writeByteArray(bytes)
    }

    override val encodedSize: Int get() {
        return byteFieldSize(TlString.encodedSize(type)) + 4 + byteFieldSize(bytes.size)
    }

    override fun equals(other: Any?): Boolean {
        // Arrays.equals compares the bytes by content, whereas a ByteArray's own equals would
        // compare references.
        return other is PhotoPathSize && type == other.type && Arrays.equals(bytes, other.bytes)
    }

    override fun hashCode(): Int {
        return Objects.hash(type, Arrays.hashCode(bytes))
    }

    override fun toString(): String {
        return "PhotoPathSize(type=" + type + ", bytes=" + Arrays.toString(bytes) + ")"
    }

    companion object :
        TlMessageDecoder<PhotoPathSize> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PhotoPathSize {
            return PhotoPathSize(
                stream.readString(true),
                stream.readByteArray(true)
            )
        }

        override val constructor: Int
            get() = 0xd8214d41.toInt()

    }
}
