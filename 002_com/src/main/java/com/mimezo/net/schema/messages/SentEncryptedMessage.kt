/*
 * Decodes either SentEncryptedMessage variant from a constructor number the caller has already
 * read, leaving the stream just past that number for the chosen body decoder.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface SentEncryptedMessage : TlMessage {
    companion object : TlDecoder<SentEncryptedMessage> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): SentEncryptedMessage {
            // Any other number throws UnknownConstructor rather than returning a value.
            return when(val constructor = constructor.toInt().toUInt()) {
                2492727090u -> SentEncryptedFile.unsafeDecodeBody(stream)
                1443858741u -> SentEncryptedMessageItem.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
        }
    }
}
