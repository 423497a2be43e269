/*
 * Decodes a SavedContact from a constructor id already read off the stream. Only one id maps to
 * SavedPhoneContact, and any other id throws UnknownConstructor with an empty list of expected
 * ids.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface SavedContact : TlType, TlMessage {
    companion object : TlDecoder<SavedContact> {
        override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): SavedContact = when (constructorId.toInt()) {
            289586518 -> SavedPhoneContact.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructorId, intArrayOf())
        }
    }
}
