/*
 * Fieldless message filter that is its own decoder: encoding writes no body and decoding consumes
 * nothing, returning the single shared instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputMessagesFilterVideo : MessagesFilter, TlMessageDecoder<InputMessagesFilterVideo> {
    override val constructor: Int
        get() = -1614803355

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    /**
     * Only the constructor id is counted, as the body is empty.
     */
    override val encodedSize: Int
        get() = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMessagesFilterVideo {
        return InputMessagesFilterVideo
    }

    override fun toString(): String {
        return "InputMessagesFilterVideo"
    }
}
