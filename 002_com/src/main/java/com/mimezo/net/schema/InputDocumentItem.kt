/*
 * Refers to a document by id, access hash and file reference bytes, encoding two 64-bit ints and
 * then the byte array after the constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

data class InputDocumentItem(
    var id: Long,
    var accessHash: Long,
    var fileReference: ByteArray,
) : InputDocument {
    /**
     * Zero ids and an empty reference make a default item, whose size is 20 plus the Tl size of an
     * empty array.
     */
    constructor() : this(0L, 0L, byteArrayOf())

    override val constructor: Int get() = 0x1abfb575u.toInt()

    /**
     * Content equality on fileReference replaces the data class default, which would compare the
     * arrays by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (other is InputDocumentItem) {
            return id == other.id
                    && accessHash == other.accessHash
                    && fileReference.contentEquals(other.fileReference)
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashes the array's content, so items that are equal also hash equally.
        return Objects.hash(id, accessHash, fileReference.contentHashCode())
    }

    override val encodedSize: Int
        get() = with(Tl) {
            var size = 0
            size += 4 // constructor id
            size += 8
            size += 8
            size += fileReference.encodedSize
            size
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(id)
        stream.writeInt64(accessHash)
        stream.writeByteArray(fileReference)
    }

    companion object : TlMessageDecoder<InputDocumentItem> {
        override val constructor: Int get() = 0x1abfb575u.toInt()
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputDocumentItem {
            // The read order mirrors encodeBody; if the stream yields a null byte array, the !!
            // below throws NullPointerException.
            val id = stream.readInt64(true)
            val accessHash = stream.readInt64(true)
            val fileReference = stream.readByteArray(true)
            return InputDocumentItem(
                id = id,
                accessHash = accessHash,
                fileReference = fileReference!!,
            )
        }
    }
}
