/*
 * Declares the closed set of inline bot message variants, each exposing an optional reply markup.
 * The companion maps a constructor number to the matching variant's body decoder. It throws
 * UnknownConstructor for any number it does not list.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface BotInlineMessage : TlType, TlMessage {
    val replyMarkup: ReplyMarkup?

    public companion object : TlDecoder<BotInlineMessage> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): BotInlineMessage =
            when (constructor.toInt()) {
                894081801 -> BotInlineMessageMediaInvoice.unsafeDecodeBody(stream)
                -1937807902 -> BotInlineMessageText.unsafeDecodeBody(stream)
                -1970903652 -> BotInlineMessageMediaVenue.unsafeDecodeBody(stream)
                85477117 -> BotInlineMessageMediaGeo.unsafeDecodeBody(stream)
                416402882 -> BotInlineMessageMediaContact.unsafeDecodeBody(stream)
                1984755728 -> BotInlineMessageMediaAuto.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor.toUInt(), intArrayOf())
            }
    }
}
