/*
 * Bodiless message filter that is both the value and its own decoder: encodeBody writes nothing,
 * and decoding hands back the single shared instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputMessagesFilterGif : MessagesFilter, TlMessageDecoder<InputMessagesFilterGif> {
    override fun encodeBody(stream: AbstractSerializedData) {}

    /**
     * Counts 4 bytes even though encodeBody adds none.
     */
    override val encodedSize: Int
        get() = 4

    override val constructor: Int
        get() = -3644025

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMessagesFilterGif = InputMessagesFilterGif

    override fun toString(): String = "InputMessagesFilterGif"
}
