/*
 * Payload-free push kind kept as one object acting as its own decoder; body reads and writes are
 * both empty.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindMessageVideoSecret :
    PushKind,
    TlMessageDecoder<PushKindMessageVideoSecret> {
    override val constructor: Int
        get() = 2083510922

    override val encodedSize: Int = 4

    /**
     * Returns this singleton; the stream is left untouched.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindMessageVideoSecret =
        this

    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString(): String = "PushKindMessageVideoSecret"
}
