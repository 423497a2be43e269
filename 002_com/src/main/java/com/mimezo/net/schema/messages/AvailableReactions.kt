/*
 * Maps a constructor id that the caller has already read onto one of two AvailableReactions forms.
 * That form then decodes the remaining body from the same stream. Any other id makes the decoder
 * throw UnknownConstructor.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * ### Combinator
 */
sealed interface AvailableReactions : TlType, TlMessage {
    companion object : TlDecoder<AvailableReactions> {
        override fun unsafeDecodeFull(
            constructor: UInt,
            stream: AbstractSerializedData
        ): AvailableReactions = when (constructor) {
            0x9F071957u -> AvailableReactionsNotModified.unsafeDecodeBody(stream)
            0x768E3AADu -> AvailableReactionsItem.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor)
        }
    }
}
