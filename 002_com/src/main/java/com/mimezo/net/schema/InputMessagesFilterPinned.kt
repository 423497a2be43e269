/*
 * Pinned-message filter with an empty body, defined as an object that serves as value, encoder and
 * decoder at once.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputMessagesFilterPinned : MessagesFilter, TlMessageDecoder<InputMessagesFilterPinned> {
    override fun encodeBody(stream: AbstractSerializedData) {}

    override val encodedSize: Int
        get() = 4

    override val constructor: Int
        get() = 464520273

    /**
     * The stream argument is unused because nothing follows in the body.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMessagesFilterPinned = InputMessagesFilterPinned

    override fun toString(): String = "InputMessagesFilterPinned"
}
