/*
 * A concrete photo reference holding id, access hash and a file reference, which are written and
 * read in that order; InputPhoto's decoder routes its constructor id here.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Objects

class InputPhotoItem(
    var id: Long,
    var accessHash: Long,
    var fileReference: ByteArray
) : InputPhoto {
    /**
     * Builds an instance with zero ids and an empty reference; its encodedSize is 20 plus a 1-byte
     * header padded to 4, giving 24.
     */
    @Suppress("unused")
    constructor() : this(0, 0, byteArrayOf())
    override val constructor: Int
        get() = 0x3bb3b94a

    override val encodedSize: Int
        get() = 20 + framedSize(fileReference.size)

    // Size of a length-prefixed field: length header plus padding.
    private fun framedSize(length: Int): Int {
        val size = if (length < 254) length + 1 else length + 4
        val remainder = size and 3
        return size + if (remainder == 0) 0 else 4 - remainder
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(id)
        stream.writeInt64(accessHash)
        stream.writeByteArray(fileReference)
    }

    /**
     * fileReference is compared by content, not identity, and hashCode hashes its contents to
     * match, so equal items hash alike.
     */
    override fun equals(other: Any?) =
        other is InputPhotoItem &&
                id == other.id &&
                accessHash == other.accessHash &&
                fileReference.contentEquals(other.fileReference)

    override fun hashCode(): Int {
        return Objects.hash(id, accessHash, fileReference.contentHashCode())
    }

    override fun toString(): String {
        return "InputPhotoItem(id=$id, accessHash=$accessHash, fileReference=${fileReference.contentToString()})"
    }

    companion object : TlMessageDecoder<InputPhotoItem> {
        override val constructor: Int
            get() = 0x3bb3b94a

        /**
         * Expects the stream to be already past the constructor id, as InputPhoto's decoder leaves
         * it.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPhotoItem {
            return InputPhotoItem(
                stream.readInt64(true),
                stream.readInt64(true),
                stream.readByteArray(true)
            )
        }
    }
}
