/*
 * A push kind object with no fields that doubles as its own decoder, so the constructor value
 * alone identifies it in both directions.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindMessageDoc :
    PushKind, TlMessageDecoder<PushKindMessageDoc> {
    override val constructor: Int
        get() = 2046419791
    override val encodedSize: Int = 4

    override fun toString(): String = "PushKindMessageDoc"

    /**
     * The empty body means the 4-byte size counts only the 32-bit constructor.
     */
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    /**
     * Consumes no bytes and hands back this same object.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindMessageDoc = PushKindMessageDoc
}
