/*
 * Wraps an InputDocument in an upload request whose body is just that nested document, and whose
 * reply is decoded as a Bool. The companion decoder rebuilds the request by decoding the nested
 * document.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

public class UploadDocument(
    public var document: InputDocument,
) : TlFunctionSingleton {
    /**
     * Bool's decoder is applied to the reply stream.
     */
    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    /**
     * Four bytes cover the constructor id; the rest is whatever size the nested document reports.
     */
    override val encodedSize: Int get() = 4 + document.encodedSize


    override fun encodeBody(stream: AbstractSerializedData) {
        // The document writes its own framing, so nothing else is added to the body.
        document.encodeFull(stream)
    }

    override fun toString(): String = "UploadDocument(document=$document)"

    override val constructor: Int
        get() = -36897383

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is UploadDocument) return false

        if(document != other.document) return false

        return true
    }

    /**
     * Equality and hash both rest solely on the document.
     */
    override fun hashCode(): Int = document.hashCode()
    public companion object : TlMessageDecoder<UploadDocument> {
        public override val constructor: Int
            get() = -36897383

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UploadDocument {
            val document = InputDocument.unsafeDecodeFull(stream)
            return  UploadDocument(document)
        }

    }
}
