/*
 * Declares a sealed type for a document that is either a photo or a passport page, and decodes it
 * by dispatching on a constructor id the caller has already read. Unlisted ids throw
 * UnknownConstructor, so each new variant needs a branch here.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface InputDocument : TlType,
    TlMessage {
    companion object : TlDecoder<InputDocument> {
        override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): InputDocument {
            return when (constructorId.toInt()) {
                InputDocumentPhoto.constructor -> InputDocumentPhoto.unsafeDecodeBody(stream)
                InputDocumentPassport.constructor -> InputDocumentPassport.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructorId)
            }
        }
    }
}
