/*
 * Models a request for a byte range of a file named by an InputFileLocation, with two boolean
 * options packed into a flags word. encodeBody writes the flags, then the location with its own
 * header, then the offset and limit. The companion reads them back in that order, and
 * decodeResponse decodes the reply as a File.
 */
package com.mimezo.net.schema.upload

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputFileLocation
import com.mimezo.tgnet.AbstractSerializedData

class GetFile(
    var precise: Boolean,
    var cdnSupported: Boolean,
    var location: InputFileLocation,
    var offset: Int,
    var limit: Int
) : TlFunctionSingleton {
    companion object : TlMessageDecoder<GetFile> {
        override val constructor: Int = -0x4EA56504

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetFile {
            // Bit 0 sets precise and bit 1 sets cdnSupported; other bits are ignored, so flags 3
            // turns on both.
            val flags = stream.readInt32(true)
            return GetFile(
                precise = flags and 1 != 0,
                cdnSupported = flags and 2 != 0,
                location = InputFileLocation.unsafeDecodeFull(stream),
                offset = stream.readInt32(true),
                limit = stream.readInt32(true)
            )
        }
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // The flags word is rebuilt from the booleans on each call, so precise true with
        // cdnSupported false writes 1.
        var flags = 0
        if (precise) flags = flags or 1
        if (cdnSupported) flags = flags or 2

        stream.writeInt32(flags)
        location.encodeFull(stream)
        stream.writeInt32(offset)
        stream.writeInt32(limit)
    }

    override val encodedSize: Int get() {
        var size = 4  // flags
        // The location's bytes are counted by its own encodedSize rather than by a fixed figure.
        size += location.encodedSize
        size += 4  // constructor
        size += 4  // offset
        size += 4  // limit
        return size
    }

    override fun decodeResponse(stream: AbstractSerializedData): File {
        return File.unsafeDecodeFull(stream)
    }

    override val constructor: Int get() = Companion.constructor

override fun equals(other: Any?): Boolean {
    // Locations are compared with their own equals, so equality depends on how InputFileLocation
    // defines it.
    if (this === other) return true
    if (other !is GetFile) return false
    if (precise != other.precise) return false
    if (cdnSupported != other.cdnSupported) return false
    if (location != other.location) return false
    if (offset != other.offset) return false
    if (limit != other.limit) return false
    return true
}

override fun hashCode(): Int {
    var result = precise.hashCode()
    result = 31 * result + cdnSupported.hashCode()
    result = 31 * result + location.hashCode()
    result = 31 * result + offset
    result = 31 * result + limit
    return result
}

override fun toString(): String {
    return "GetFile(precise=$precise, cdnSupported=$cdnSupported, location=$location, offset=$offset, limit=$limit)"
}

}
