/*
 * A field-less push kind object that is also its own decoder, so its constructor number alone
 * identifies it.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindMessageGeo :
    PushKind, TlMessageDecoder<PushKindMessageGeo> {
    override val constructor: Int
        get() = 986574131
    override val encodedSize: Int = 4

    override fun toString(): String = "PushKindMessageGeo"

    /**
     * Writes nothing, leaving the constructor Int as the full 4-byte encoding.
     */
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    /**
     * No bytes are read; every decode gives this one object.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindMessageGeo = PushKindMessageGeo
}
