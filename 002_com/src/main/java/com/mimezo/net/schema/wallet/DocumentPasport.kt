/*
 * Holds a wallet passport entry made of two 64-bit values, a nested schema document and a private
 * page number. encodeBody writes the fields in the same order that unsafeDecodeBody reads them.
 * The nested document goes through encodeFull on the way out and comes back through the schema
 * Document decoder. Equality and hashing compare all four fields, so two instances are equal only
 * when every field matches.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class DocumentPasport(
    val id: Long,
    val accessHash: Long,
    val document: com.mimezo.net.schema.Document,
    private val pageNumber: Int,
): Document {
    /**
     * The fixed part is 24 bytes: 8 for id, 8 for accessHash, 4 for pageNumber, plus 4 more, the
     * same size EmptyDifference reports for an empty body. The nested document's size is added on
     * top.
     */
    override val encodedSize: Int
        get() = (document?.encodedSize ?: 0) +
                12 +
                12

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(id)
        stream.writeInt64(accessHash)
        document.encodeFull(stream)
        // The page number is written after the nested document, so the decoder must finish the
        // whole nested document before it can read this int.
        stream.writeInt32(pageNumber)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentPasport) return false

        if (id != other.id) return false
        if (accessHash != other.accessHash) return false
        if (document != other.document) return false
        if (pageNumber != other.pageNumber) return false

        return true
    }

    override val constructor: Int
        get() = DocumentPasport.constructor

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + accessHash.hashCode()
        result = 31 * result + document.hashCode()
        result = 31 * result + pageNumber
        return result
    }

    override fun toString(): String {
        return "DocumentPasport(id=$id, accessHash=$accessHash, document=$document, pageNumber=$pageNumber)"
    }

    companion object: TlMessageDecoder<DocumentPasport> {
        override val constructor = 0x0034926F
        /**
         * Reads the fields in exactly the order encodeBody writes them. Reordering either side
         * would misalign every read that follows.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): DocumentPasport {
            return DocumentPasport(
                id = stream.readInt64(true),
                accessHash = stream.readInt64(true),
                document = com.mimezo.net.schema.Document.Companion.unsafeDecodeFull(stream),
                pageNumber = stream.readInt32(true)
            )
        }
    }
}
