/*
 * Models a photo size entry holding a type string and a raw byte array, both written and read as
 * length-prefixed padded blocks in the same order. encodedSize adds the constructor id to the two
 * blocks. Equality and hashing use the array's contents rather than its identity, so two instances
 * with equal bytes match.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Objects

public class PhotoStrippedSize(
    override val type: String,
    public val bytes: ByteArray,
) : PhotoSize {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(type)
        stream.writeByteArray(bytes)
    }

    override val constructor: Int
        get() = -525288402

    override val encodedSize: Int
        get() = run {
            var size = 4 // constructor
            // type: String, with length prefix and padding
            var typeSize = TlString.encodedSize(type)
            typeSize += if (typeSize < 254) 1 else 4
            val typePadding = typeSize and 3
            size += typeSize + (if (typePadding == 0) 0 else 4 - typePadding)
            // bytes: ByteArray, with length prefix and padding
            var bytesSize = bytes.size
            // Same sizing rule as type: e.g. 100 bytes plus a 1-byte prefix is 101, padded by 3 to
            // 104; 300 bytes plus a 4-byte prefix is 304, needing no padding.
            bytesSize += if (bytesSize < 254) 1 else 4
            val bytesPadding = bytesSize and 3
            size += bytesSize + (if (bytesPadding == 0) 0 else 4 - bytesPadding)
            size
        }

    override fun equals(other: Any?): Boolean = other is PhotoStrippedSize && type == other.type && bytes contentEquals other.bytes

    /**
     * Hashes the array contents so the result agrees with the contentEquals check in equals.
     */
    override fun hashCode(): Int = Objects.hash(type, bytes.contentHashCode())

    override fun toString(): String = "PhotoStrippedSize(type=$type, bytes=${bytes.contentToString()})"

    public companion object : TlMessageDecoder<PhotoStrippedSize> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PhotoStrippedSize = PhotoStrippedSize(
            type = stream.readString(true),
            bytes = stream.readByteArray(true)
        )

        override val constructor: Int get() {
            return -525288402
        }
    }
}
