/*
 * Picks the concrete ChatParticipants type that decodes a body from the constructor read ahead of
 * it, matching that constructor as an unsigned value; any unknown value throws UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface ChatParticipants : TlType, TlMessage {
    val chatId: Long

    companion object : TlDecoder<ChatParticipants> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): ChatParticipants {
            return when (constructor) {
                // Positive constructors keep the same value when read as unsigned.
                1018991608u -> ChatParticipantsItem.unsafeDecodeBody(stream)
                // -2023500831 as an unsigned value
                0x8763D3E1u -> ChatParticipantsForbidden.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
        }
    }
}
