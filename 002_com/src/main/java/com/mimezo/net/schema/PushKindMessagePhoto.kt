/*
 * Marks a push kind that carries no fields, so one shared instance serves every decode.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindMessagePhoto :
    PushKind,
    TlMessageDecoder<PushKindMessagePhoto> {
    override val constructor: Int
        get() = 56258129

    /**
     * Four bytes: the Int constructor alone, as the body writes nothing.
     */
    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindMessagePhoto =
        this

    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString(): String = "PushKindMessagePhoto"
}
