/*
 * Music variant of the bodiless message filters: a single object acts as both value and decoder,
 * writes no body and decodes to itself.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputMessagesFilterMusic : MessagesFilter, TlMessageDecoder<InputMessagesFilterMusic> {
    override fun encodeBody(stream: AbstractSerializedData) {}

    override val encodedSize: Int
        get() = 4

    override val constructor: Int
        get() = 928101534

    /**
     * Reads nothing from stream, so every decode yields this same instance.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMessagesFilterMusic = InputMessagesFilterMusic

    override fun toString(): String = "InputMessagesFilterMusic"
}
