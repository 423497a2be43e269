/*
 * Picks the reply markup decoder for a constructor id already read from the stream, and the chosen
 * decoder reads only the body. Four ids are known, and any other id throws UnknownConstructor with
 * an empty expected list.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface ReplyMarkup : TlType, TlMessage {
    companion object : TlDecoder<ReplyMarkup> {
        override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): ReplyMarkup = when (constructorId.toInt()) {
            -1606526075 -> ReplyKeyboardHide.unsafeDecodeBody(stream)
            -2035021048 -> ReplyKeyboardForceReply.unsafeDecodeBody(stream)
            -2049074735 -> ReplyKeyboardMarkup.unsafeDecodeBody(stream)
            1218642516 -> ReplyInlineMarkup.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructorId, intArrayOf())
        }
    }
}
