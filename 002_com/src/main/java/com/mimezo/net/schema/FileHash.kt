/*
 * Pairs two Int values, offset and limit, with a byte array. They are serialized as two 32-bit
 * values followed by a length-prefixed byte array aligned to four bytes, and the companion decoder
 * reads them in that order. Equality and hashing use the array's contents.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Objects

class FileHash(
    var offset: Int,
    var limit: Int,
    var hash: ByteArray
): TlType, TlMessage {
    
    companion object: TlMessageDecoder<FileHash> {
        override val constructor: Int = 1648543603
        
        override fun unsafeDecodeBody(stream: AbstractSerializedData): FileHash =
            FileHash(
                offset = stream.readInt32(true),
                limit = stream.readInt32(true),
                hash = stream.readByteArray(true)!!
            )
    }
    
    override val constructor: Int get() = 1648543603

    override val encodedSize: Int get() {
        // length prefix and padding
        var hashSize = hash.size
        // Example: a 32-byte hash becomes 33 with its one-byte prefix and 36 after padding, so
        // encodedSize is 4 + 4 + 4 + 36 = 48.
        hashSize += if (hashSize < 254) 1 else 4
        hashSize += if (hashSize and 3 != 0) 4 - (hashSize and 3) else 0
        
        return 4 + // constructor
            4 + // offset
            4 + // limit
            hashSize // hash
    }
    
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(offset)
        stream.writeInt32(limit)
        stream.writeByteArray(hash)
    }

    /**
     * ByteArray's own equals compares references, so contentEquals is needed for two decoded
     * copies of the same bytes to compare equal; hashCode uses contentHashCode to stay consistent
     * with it.
     */
    override fun equals(other: Any?): Boolean =
        other is FileHash &&
            offset == other.offset &&
            limit == other.limit &&
            hash.contentEquals(other.hash)

    override fun hashCode(): Int =
        Objects.hash(offset, limit, hash.contentHashCode())

    override fun toString(): String =
        "FileHash(offset=$offset, limit=$limit, hash=${hash.contentToString()})"
}
