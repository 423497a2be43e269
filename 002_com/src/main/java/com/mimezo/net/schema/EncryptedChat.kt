/*
 * Decodes any of the five encrypted-chat variants. The companion takes a constructor id the caller
 * has already read, picks the matching variant's body decoder and returns its result, and throws
 * UnknownConstructor for any other id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface EncryptedChat: TlMessage {
    companion object: TlDecoder<EncryptedChat> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): EncryptedChat {
            // toInt keeps the bits, so ids above Int.MAX_VALUE compare equal to negative constants
            // such as EncryptedChatEmpty's.
            val constructor = constructor.toInt()
            return when (constructor) {
                EncryptedChatEmpty.constructor -> EncryptedChatEmpty.unsafeDecodeBody(stream)
                EncryptedChatWaiting.constructor -> EncryptedChatWaiting.unsafeDecodeBody(stream)
                EncryptedChatRequested.constructor -> EncryptedChatRequested.unsafeDecodeBody(stream)
                EncryptedChatItem.constructor -> EncryptedChatItem.unsafeDecodeBody(stream)
                EncryptedChatDiscarded.constructor -> EncryptedChatDiscarded.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor.toUInt())
            }
        }
    }
}
