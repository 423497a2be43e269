/*
 * Declares the common type for the inline-message variants and decodes them. The caller supplies a
 * constructor number already read from the stream, and the companion picks the matching subtype,
 * whose unsafeDecodeBody reads only the remaining body fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

interface InputBotInlineMessage : TlMessage, TlType {
    companion object : TlDecoder<InputBotInlineMessage> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): InputBotInlineMessage {
            // The constructor is compared as a signed Int, so values with the top bit set appear
            // here as negatives. Any value not listed throws UnknownConstructor.
            return when (constructor.toInt()) {
                -1768777083 -> InputBotInlineMessageMediaGeo.unsafeDecodeBody(stream)
                -1494368259 -> InputBotInlineMessageMediaContact.unsafeDecodeBody(stream)
                -672693723 -> InputBotInlineMessageMediaInvoice.unsafeDecodeBody(stream)
                864077702 -> InputBotInlineMessageMediaAuto.unsafeDecodeBody(stream)
                1036876423 -> InputBotInlineMessageText.unsafeDecodeBody(stream)
                1098628881 -> InputBotInlineMessageMediaVenue.unsafeDecodeBody(stream)
                1262639204 -> InputBotInlineMessageGame.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
        }
    }
}
