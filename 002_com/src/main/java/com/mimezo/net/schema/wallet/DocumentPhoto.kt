/*
 * Holds a wallet photo entry made of two 64-bit values and a nested schema document. encodeBody
 * writes id, accessHash and then the document, and unsafeDecodeBody reads them back in that order.
 * Equality and hashing cover all three fields.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class DocumentPhoto(
    val id: Long,
    val accessHash: Long,
    val document: com.mimezo.net.schema.Document,
): Document {
    /**
     * The fixed part is 20 bytes: two 8-byte longs plus 4, the same size EmptyDifference reports
     * for an empty body. The nested document's size is added on top.
     */
    override val encodedSize: Int
        get() = (document?.encodedSize ?: 0) +
                12 +
                8

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(id)
        stream.writeInt64(accessHash)
        // The nested document is written last, which matches unsafeDecodeBody reading it after
        // both longs.
        document.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentPhoto) return false

        if (id != other.id) return false
        if (accessHash != other.accessHash) return false
        if (document != other.document) return false

        return true
    }

    override val constructor: Int
        get() = DocumentPhoto.constructor

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + accessHash.hashCode()
        result = 31 * result + document.hashCode()
        return result
    }

    override fun toString(): String {
        return "DocumentPhoto(id=$id, accessHash=$accessHash, document=$document)"
    }

    companion object: TlMessageDecoder<DocumentPhoto> {
        override val constructor = -0x1C120C42
        override fun unsafeDecodeBody(stream: AbstractSerializedData): DocumentPhoto {
            return DocumentPhoto(
                id = stream.readInt64(true),
                accessHash = stream.readInt64(true),
                document = com.mimezo.net.schema.Document.Companion.unsafeDecodeFull(stream)
            )
        }
    }
}
