/*
 * A field-less push kind singleton that is also its own decoder, so only its constructor number
 * distinguishes it when encoding or decoding.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindMessageDocs :
    PushKind, TlMessageDecoder<PushKindMessageDocs> {
    override val constructor: Int
        get() = -1172422483
    override val encodedSize: Int = 4

    override fun toString(): String = "PushKindMessageDocs"

    /**
     * Adds no bytes, so the encoded size of 4 is the Int constructor alone.
     */
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    /**
     * Reads nothing and always returns the one instance.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindMessageDocs = PushKindMessageDocs
}
