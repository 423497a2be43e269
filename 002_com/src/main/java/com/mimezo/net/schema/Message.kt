/*
 * Decodes a Message by choosing one of three implementations from a constructor id the caller has
 * already read. Any other id throws UnknownConstructor, and no bytes of the body are consumed.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface Message : TlType, TlMessage {
    companion object : TlDecoder<Message> {
        /**
         * The unsigned id is reinterpreted as Int, so ids above 0x7FFFFFFF match negative
         * literals; for example, -1868117372 is 2426849924 unsigned.
         */
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): Message =
            when (constructor.toInt()) {
                -1868117372 -> MessageEmpty.unsafeDecodeBody(stream)
                940666592 -> MessageItem.unsafeDecodeBody(stream)
                721967202 -> MessageService.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
    }
}
