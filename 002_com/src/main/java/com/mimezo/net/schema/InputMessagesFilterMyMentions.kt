/*
 * Mentions filter with no fields, declared as an object that also implements its own decoder, so
 * encoding and decoding never touch the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputMessagesFilterMyMentions : MessagesFilter, TlMessageDecoder<InputMessagesFilterMyMentions> {
    override fun encodeBody(stream: AbstractSerializedData) {}

    override val encodedSize: Int
        get() = 4

    override val constructor: Int
        get() = -1040652646

    /**
     * Returns the shared instance, so identity comparison works for decoded values.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMessagesFilterMyMentions =
            InputMessagesFilterMyMentions

    override fun toString(): String = "InputMessagesFilterMyMentions"
}
