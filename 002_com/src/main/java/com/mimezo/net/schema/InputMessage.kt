/*
 * Groups the message-reference types under one sealed interface. The companion maps a constructor
 * code that has already been read to the matching subtype's body decoder. Any other code throws
 * UnknownConstructor with an empty list of expected ids.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * {@link InputMessage}
 */
public sealed interface InputMessage : TlType, TlMessage {
    public companion object : TlDecoder<InputMessage> {
        @Suppress("NAME_SHADOWING")
        override fun unsafeDecodeFull(code: UInt, stream: AbstractSerializedData): InputMessage = when (code.toInt()) {
            -2037963464 -> InputMessagePinned.unsafeDecodeBody(stream)
            -1502174430 -> InputMessageID.unsafeDecodeBody(stream)
            -1160215659 -> InputMessageReplyTo.unsafeDecodeBody(stream)
            -1392895362 -> InputMessageCallbackQuery.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(code, intArrayOf())
        }

    }
}
