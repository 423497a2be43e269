/*
 * A body-less typing action: the singleton itself serves as its own decoder, so decoding always
 * yields this same instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object SendMessageTypingAction : SendMessageAction, TlMessageDecoder<SendMessageTypingAction> {
    override val constructor = 0x16bf744e
    /**
     * Only the 4-byte constructor id.
     */
    override val encodedSize: Int
        get() = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData) = SendMessageTypingAction

    // This action carries no body.
    override fun encodeBody(stream: AbstractSerializedData) {
    }
}
