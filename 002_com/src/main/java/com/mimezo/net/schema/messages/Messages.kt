/*
 * Declares the common type for message-list results. It decodes one of them from a constructor id
 * that has already been read, and hands the rest of the body to the matching variant's body
 * decoder.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

interface Messages: TlType, TlMessage {
    companion object: TlDecoder<Messages> {
        /**
         * An id outside the four listed raises UnknownConstructor with an empty array of expected
         * ids.
         */
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): Messages {
            return when(constructor.toInt()) {
                -1938715001 -> MessagesItem.unsafeDecodeBody(stream)
                978610270 -> MessagesSlice.unsafeDecodeBody(stream)
                1682413576 -> ChannelMessages.unsafeDecodeBody(stream)
                1951620897 -> MessagesNotModified.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor, intArrayOf())
            }
        }
    }
}
