/*
 * Link filter with no parameters, so the singleton encodes an empty body and decodes by returning
 * itself.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputMessagesFilterUrl : MessagesFilter, TlMessageDecoder<InputMessagesFilterUrl> {
    override fun encodeBody(stream: AbstractSerializedData) {}

    override val encodedSize: Int
        get() = 4

    override val constructor: Int
        get() = 2129714567

    /**
     * No bytes are read, so the stream position is left where it was.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMessagesFilterUrl = InputMessagesFilterUrl

    override fun toString(): String = "InputMessagesFilterUrl"
}
