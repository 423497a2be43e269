/*
 * Picks the concrete contacts result from a constructor id the caller has already read. Only the
 * matching body decoder runs after that. Any other id throws UnknownConstructor.
 */
package com.mimezo.net.schema.companies

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface Contacts : TlType, TlMessage {
    companion object : TlDecoder<Contacts> {
        // 0xAEBFA371 is ContactsItem (-1363172495), 0x618773F2 is ContactsNotModified (1636266994)
        override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): Contacts = when (constructorId) {
            0xAEBFA371u -> ContactsItem.unsafeDecodeBody(stream)
            0x618773F2u -> ContactsNotModified.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructorId)
        }
    }
}
