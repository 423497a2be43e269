/*
 * Decodes the two inline message ID variants by a constructor number the caller has already read.
 * The matched subtype reads the body, and an unlisted number raises UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

interface InputBotInlineMessageID : TlMessage, TlType {
    companion object : TlDecoder<InputBotInlineMessageID> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): InputBotInlineMessageID {
            return when (constructor.toInt()) {
                -1995686519 -> InputBotInlineMessageIDItem.unsafeDecodeBody(stream)
                -1227287081 -> InputBotInlineMessageID64.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
        }
    }
}
