/*
 * Decodes any BotInlineResult by dispatching on a constructor id that has already been read to the
 * matching subclass's body decoder, and throws UnknownConstructor for an unrecognised id. Because
 * the interface is sealed, its implementations are confined to this module and package.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface BotInlineResult : TlType, TlMessage {
    companion object : TlDecoder<BotInlineResult> {
        override fun unsafeDecodeFull(
            constructor: UInt,
            stream: AbstractSerializedData,
        ): BotInlineResult {
            return when (constructor) {
                295067450u -> BotInlineResultItem.unsafeDecodeBody(stream)
                400266251u -> BotInlineMediaResult.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
        }
    }
}
