/*
 * A field-less push kind object that acts as its own decoder, so its constructor number alone
 * identifies it in encoded data.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindMessageNotext :
    PushKind, TlMessageDecoder<PushKindMessageNotext> {
    override val constructor: Int
        get() = 924904059
    override val encodedSize: Int = 4

    override fun toString(): String = "PushKindMessageNotext"

    /**
     * The empty body makes the 32-bit constructor the whole 4-byte encoding.
     */
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    /**
     * No bytes are consumed; decoding always yields this singleton.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindMessageNotext =
        PushKindMessageNotext
}
