/*
 * Round video or voice filter holding no data. The object writes an empty body, and its decoder
 * returns itself without consuming input.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputMessagesFilterRoundVoice : MessagesFilter, TlMessageDecoder<InputMessagesFilterRoundVoice> {
    override fun encodeBody(stream: AbstractSerializedData) {}

    /**
     * Same fixed size as the other bodiless filters.
     */
    override val encodedSize: Int
        get() = 4

    override val constructor: Int
        get() = 2054952868

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMessagesFilterRoundVoice =
            InputMessagesFilterRoundVoice

    override fun toString(): String = "InputMessagesFilterRoundVoice"
}
