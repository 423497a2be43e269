/*
 * Describes a photo file's location by id, access hash, a file reference byte array and a thumb
 * size string, and serializes these fields in that order. encodedSize must match what encodeBody
 * writes, and the companion's decoder reads the fields back in the same sequence.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Objects

class InputPhotoFileLocation(
    var id: Long,
    var accessHash: Long,
    var fileReference: ByteArray,
    var thumbSize: String
) : InputFileLocation {
    override val constructor: Int
        get() = 0x40181ffe

    /**
     * 20 is the constructor id plus two longs; the byte array and the string are each framed with
     * a header and padding.
     */
    override val encodedSize: Int
        get() = 20 + framedSize(fileReference.size) + framedSize(TlString.encodedSize(thumbSize))

    // Size of a length-prefixed field: length header plus padding.
    private fun framedSize(length: Int): Int {
        val size = if (length < 254) length + 1 else length + 4
        val remainder = size and 3
        // Example: a 10-byte reference takes 11 bytes, padded to 12.
        return size + if (remainder == 0) 0 else 4 - remainder
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(id)
        stream.writeInt64(accessHash)
        stream.writeByteArray(fileReference)
        stream.writeString(thumbSize)
    }

    /**
     * Arrays compare by reference, so fileReference is compared by content; hashCode uses
     * contentHashCode to stay consistent with this.
     */
    override fun equals(other: Any?) =
        other is InputPhotoFileLocation &&
                id == other.id &&
                accessHash == other.accessHash &&
                fileReference.contentEquals(other.fileReference) &&
                thumbSize == other.thumbSize

    override fun hashCode(): Int {
        return Objects.hash(id, accessHash, fileReference.contentHashCode(), thumbSize)
    }

    override fun toString(): String {
        return "InputPhotoFileLocation(id=$id, accessHash=$accessHash, fileReference=${fileReference.contentToString()}, thumbSize=$thumbSize)"
    }

    companion object : TlMessageDecoder<InputPhotoFileLocation> {
        override val constructor: Int
            get() = 0x40181ffe

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPhotoFileLocation {
            return InputPhotoFileLocation(
                stream.readInt64(true),
                stream.readInt64(true),
                stream.readByteArray(true),
                stream.readString(true)
            )
        }
    }

}
