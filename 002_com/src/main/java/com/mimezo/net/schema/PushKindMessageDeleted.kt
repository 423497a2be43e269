/*
 * A singleton push kind with no fields that serves as its own decoder, so the constructor number
 * alone identifies it when encoding and decoding.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindMessageDeleted :
    PushKind, TlMessageDecoder<PushKindMessageDeleted> {
    override val constructor: Int
        get() = 362626071
    override val encodedSize: Int = 4

    override fun toString(): String = "PushKindMessageDeleted"

    /**
     * Nothing is written here, so all 4 bytes of the encoded size belong to the constructor.
     */
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    /**
     * Leaves the stream untouched and returns the singleton.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindMessageDeleted =
        PushKindMessageDeleted
}
