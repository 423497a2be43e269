/*
 * A body-less action singleton that is both the value and its own decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data object SendMessageCancelAction : SendMessageAction, TlMessageDecoder<SendMessageCancelAction> {
    override fun encodeBody(stream: AbstractSerializedData) {
    }

    /**
     * Only the four-byte constructor id, since the body is empty.
     */
    public override val encodedSize: Int = 4 + 0

    override val constructor: Int
        get() = -44119819

    /**
     * Reads nothing from the stream.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): SendMessageCancelAction =
            SendMessageCancelAction
}
