/*
 * Models a request for the hash list of a file chunk, keyed by a byte token and an offset.
 * Encoding and the companion's decoding handle the same two fields in the same order. encodedSize
 * counts the token's padded byte string plus the constructor and offset. decodeResponse parses the
 * reply as a vector of FileHash entries.
 */
package com.mimezo.net.schema.upload

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.FileHash
import com.mimezo.net.vector.TlVector
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException
import java.util.Objects

class GetCdnFileHashes(
    var fileToken: ByteArray,
    var offset: Int
) : TlFunctionSingleton {
    /**
     * Builds an empty request with a zero-length token and offset 0, which encodedSize counts as 1
     * prefix byte, 3 padding bytes and 8 more bytes, for 12 in all.
     */
    @Suppress("unused")
    constructor() : this(ByteArray(0), 0)
    companion object : TlMessageDecoder<GetCdnFileHashes> {
        override val constructor: Int = 0x4DA54231

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetCdnFileHashes {
            return GetCdnFileHashes(
                stream.readByteArray(true)!!,
                stream.readInt32(true)
            )
        }
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeByteArray(fileToken)
        stream.writeInt32(offset)
    }

    override val encodedSize: Int get() {
        var size = 0
        // Byte string: length prefix and data, plus the remainder term
        var length = fileToken.size
        length += if (length < 254) 1 else 4
        val remainder = length and 3
        // Pads the prefix and data up to a multiple of 4; a remainder of 0 adds nothing.
        if (remainder != 0) size += 4 - remainder
        size += length
        size += 4  // constructor
        size += 4  // offset
        return size
    }

    @Throws(UnknownConstructor::class, IOException::class)
    override fun decodeResponse(stream: AbstractSerializedData): TlVector<FileHash> {
        // Vector header: constructor id, then element count
        val vectorConstructor = stream.readInt32(true)
        // Any other header id is rejected before a count is read, so no element is decoded.
        if (vectorConstructor != 0x1cb5c415) {
            throw UnknownConstructor(vectorConstructor.toUInt(), IntArray(0))
        }
        val count = stream.readInt32(true)
        // A negative count fails with IOException, and a count of 0 returns an empty vector.
        if (count < 0) {
            throw IOException("Invalid vector count: $count")
        }
        val vector = TlVector<FileHash>(0)
        for (i in 0 until count) {
            // Reads count entries one after another, each starting where the previous one ended.
            vector.add(FileHash.unsafeDecodeFull(stream))
        }
        return vector
    }

    override val constructor: Int get() = Companion.constructor

override fun equals(other: Any?): Boolean {
    if (other !is GetCdnFileHashes) return false
    if (!fileToken.contentEquals(other.fileToken)) return false
    if (offset != other.offset) return false
    return true
}

override fun hashCode(): Int {
    return Objects.hash(
        fileToken.contentHashCode(),
        offset
    )
}

override fun toString(): String {
    return "GetCdnFileHashes(fileToken=${fileToken.contentToString()}, offset=$offset)"
}

}
