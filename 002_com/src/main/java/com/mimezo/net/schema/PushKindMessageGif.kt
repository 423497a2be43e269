/*
 * A field-less push kind that decodes itself, so its constructor number alone identifies it in
 * both directions.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindMessageGif :
    PushKind, TlMessageDecoder<PushKindMessageGif> {
    override val constructor: Int
        get() = 1037987417
    override val encodedSize: Int = 4

    override fun toString(): String = "PushKindMessageGif"

    /**
     * No body bytes are written, so the size of 4 covers only the constructor Int.
     */
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    /**
     * Reads no data and returns this same instance.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindMessageGif = PushKindMessageGif
}
