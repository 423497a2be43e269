/*
 * Models a request for the hash list of a file named by an InputFileLocation, starting at a given
 * offset. encodeBody writes the location with its header and then the offset, and the companion
 * reads them back in that order. decodeResponse reads a vector header, an element count and then
 * that many FileHash records.
 */
package com.mimezo.net.schema.upload

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.FileHash
import com.mimezo.net.schema.InputFileLocation
import com.mimezo.net.vector.TlVector
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

class GetFileHashes(
    var location: InputFileLocation,
    var offset: Int
) : TlFunctionSingleton {
    companion object : TlMessageDecoder<GetFileHashes> {
        override val constructor: Int = -0x38FDA6CF

        /**
         * The location is read first because encodeBody writes it first; reading in any other
         * order would misalign the offset.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetFileHashes {
            return GetFileHashes(
                InputFileLocation.unsafeDecodeFull(stream),
                stream.readInt32(true)
            )
        }
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        location.encodeFull(stream)
        stream.writeInt32(offset)
    }

    override val encodedSize: Int get() {
        // Unlike GetFile there is no flags word, so the size is the location's size plus 8.
        var size = 0
        size += location.encodedSize
        size += 4  // constructor
        size += 4  // offset
        return size
    }

    @Throws(UnknownConstructor::class, IOException::class)
    override fun decodeResponse(stream: AbstractSerializedData): TlVector<FileHash> {
        // Vector header: constructor id, then element count
        val vectorConstructor = stream.readInt32(true)
        // A mismatched header id is reported through UnknownConstructor as an unsigned value.
        if (vectorConstructor != 0x1cb5c415) {
            throw UnknownConstructor(vectorConstructor.toUInt(), IntArray(0))
        }
        val count = stream.readInt32(true)
        // Negative counts are rejected with IOException, and zero yields an empty vector.
        if (count < 0) {
            throw IOException("Invalid vector count: $count")
        }
        val vector = TlVector<FileHash>(0)
        for (i in 0 until count) {
            vector.add(FileHash.unsafeDecodeFull(stream))
        }
        return vector
    }

    override val constructor: Int get() = Companion.constructor

override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetFileHashes) return false
    if (location != other.location) return false
    if (offset != other.offset) return false
    return true
}

override fun hashCode(): Int {
    // A 31-multiplier hash over location and offset, which stays consistent with equals comparing
    // those same two fields.
    var result = location.hashCode()
    result = 31 * result + offset
    return result
}

override fun toString(): String {
    return "GetFileHashes(location=$location, offset=$offset)"
}

}
