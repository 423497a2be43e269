/*
 * Picks the InputDocument class for a constructor id the caller has already read, then lets that
 * class's unsafeDecodeBody read the rest of the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface InputDocument : TlType, TlMessage {
    companion object : TlDecoder<InputDocument> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): InputDocument {
            // 0x72f0eaae decodes to the shared InputDocumentEmpty object and reads no bytes; any
            // unmatched id, 0 included, throws UnknownConstructor.
            when (constructor) {
                0x1abfb575u ->
                    return InputDocumentItem.unsafeDecodeBody(stream)
                0x72f0eaaeu ->
                    return InputDocumentEmpty.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
        }
    }
}
