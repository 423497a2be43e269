/*
 * A singleton push kind with no fields that serves as its own decoder, so the constructor value
 * alone carries its identity when encoded.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindMessageGeolive :
    PushKind, TlMessageDecoder<PushKindMessageGeolive> {
    override val constructor: Int
        get() = -478050140
    override val encodedSize: Int = 4

    override fun toString(): String = "PushKindMessageGeolive"

    /**
     * The body is empty, so 4 bytes are just the 32-bit constructor value.
     */
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    /**
     * Consumes nothing from the stream and returns the singleton.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindMessageGeolive =
        PushKindMessageGeolive
}
