/*
 * Models a request for a slice of a file held under a byte token. encodeBody writes the token,
 * offset and limit, and the companion reads the same three fields back in that order.
 * decodeResponse hands the reply to CdnFile's decoder. encodedSize has to match what encodeBody
 * and the constructor id write.
 */
package com.mimezo.net.schema.upload

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

class GetCdnFile(
    var fileToken: ByteArray,
    var offset: Int,
    var limit: Int
) : TlFunctionSingleton {
    companion object : TlMessageDecoder<GetCdnFile> {
        override val constructor: Int = 0x2000BCC3

        /**
         * Fields are read in the order encodeBody writes them, and the !! throws a
         * NullPointerException if the stream yields no token.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetCdnFile {
            return GetCdnFile(
                stream.readByteArray(true)!!,
                stream.readInt32(true),
                stream.readInt32(true)
            )
        }
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeByteArray(fileToken)
        stream.writeInt32(offset)
        stream.writeInt32(limit)
    }

    override val encodedSize: Int get() {
        var size = 0
        // Byte string: length prefix and data, plus the remainder term
        var length = fileToken.size
        // For example, a 10-byte token gives length 11 and remainder 3, so 1 padding byte is added
        // and the string takes 12 bytes; with the constructor, offset and limit the total is 24.
        length += if (length < 254) 1 else 4
        val remainder = length and 3
        if (remainder != 0) size += 4 - remainder
        size += length
        size += 4  // constructor
        size += 4  // offset
        size += 4  // limit
        return size
    }

    override fun decodeResponse(stream: AbstractSerializedData): CdnFile {
        return CdnFile.unsafeDecodeFull(stream)
    }

    override val constructor: Int get() = Companion.constructor

override fun equals(other: Any?): Boolean {
    if (other !is GetCdnFile) return false
    // Arrays are compared by content, which matches contentHashCode in hashCode, so equal requests
    // also hash alike.
    if (!fileToken.contentEquals(other.fileToken)) return false
    if (offset != other.offset) return false
    if (limit != other.limit) return false
    return true
}

override fun hashCode(): Int {
    return Objects.hash(
        fileToken.contentHashCode(),
        offset,
        limit
    )
}

override fun toString(): String {
    return "GetCdnFile(fileToken=${fileToken.contentToString()}, offset=$offset, limit=$limit)"
}

}
