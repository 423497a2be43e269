/*
 * Decodes a wallet document from a stream. The caller passes the constructor ID it has already
 * read, and the companion hands the rest of the stream to the matching variant's body decoder. Any
 * other ID throws UnknownConstructor.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface Document: TlType, TlMessage {
    companion object: TlDecoder<Document> {
        override fun unsafeDecodeFull(constructorID: UInt, stream: AbstractSerializedData): Document {
            return when (constructorID.toInt()) {
                DocumentPhoto.constructor -> DocumentPhoto.unsafeDecodeBody(stream)
                DocumentPasport.constructor -> DocumentPasport.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructorID)
            }
        }
    }
}
