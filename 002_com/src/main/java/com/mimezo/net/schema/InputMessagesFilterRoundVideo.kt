/*
 * Round-video filter with no fields. As an object implementing its own decoder, every decode
 * returns the one instance and encoding adds no body bytes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputMessagesFilterRoundVideo : MessagesFilter, TlMessageDecoder<InputMessagesFilterRoundVideo> {
    override fun encodeBody(stream: AbstractSerializedData) {}

    override val encodedSize: Int
        get() = 4

    override val constructor: Int
        get() = -1253451181

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMessagesFilterRoundVideo =
            InputMessagesFilterRoundVideo

    /**
     * Plain name, as there is no state to print.
     */
    override fun toString(): String = "InputMessagesFilterRoundVideo"
}
