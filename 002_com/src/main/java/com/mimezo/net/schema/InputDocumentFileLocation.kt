/*
 * Describes a document file location by id, access hash, file reference bytes and thumb size, and
 * writes and reads those four fields in the same fixed order.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

data class InputDocumentFileLocation(
    var id: Long,
    var accessHash: Long,
    var fileReference: ByteArray,
    var thumbSize: String,
) : InputFileLocation {
    override val constructor: Int get() = 0xbad07584u.toInt()

    /**
     * Written by hand because a data class compares a ByteArray by reference; contentEquals makes
     * two locations whose equal bytes sit in separate arrays compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if(other is InputDocumentFileLocation) {
            return id == other.id
                    && accessHash == other.accessHash
                    && fileReference.contentEquals(other.fileReference)
                    && thumbSize == other.thumbSize
        }
        return false
    }

    override fun hashCode(): Int {
        // Uses contentHashCode for the same reason, which keeps the hash consistent with equals.
        return Objects.hash(id, accessHash, fileReference.contentHashCode(), thumbSize)
    }

    override val encodedSize: Int
        get() = with(Tl) {
            // The fixed part is 4 + 8 + 8 = 20 bytes; the Tl extensions add the sizes of the byte
            // array and the string, which depend on their content.
            var size = 0
            size += 4 // constructor id
            size += 8
            size += 8
            size += fileReference.encodedSize
            size += thumbSize.encodedSize
            size
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(id)
        stream.writeInt64(accessHash)
        stream.writeByteArray(fileReference)
        stream.writeString(thumbSize)
    }

    companion object : TlMessageDecoder<InputDocumentFileLocation> {
        override val constructor: Int get() = 0xbad07584u.toInt()
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputDocumentFileLocation {
            // The reads must follow encodeBody's order exactly, because each value is taken from
            // wherever the stream currently stands.
            val id = stream.readInt64(true)
            val accessHash = stream.readInt64(true)
            val fileReference = stream.readByteArray(true)
            val thumbSize = stream.readString(true)
            // A null from readByteArray or readString throws NullPointerException at the !!
            // operators below.
            return InputDocumentFileLocation(
                id = id,
                accessHash = accessHash,
                fileReference = fileReference!!,
                thumbSize = thumbSize!!,
            )
        }
    }
}
