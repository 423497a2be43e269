/*
 * A field-less push kind singleton that both encodes itself and decodes itself, so encoding and
 * decoding both rely on its constructor number alone.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindMessageContact :
    PushKind, TlMessageDecoder<PushKindMessageContact> {
    override val constructor: Int
        get() = -229971762
    override val encodedSize: Int = 4

    override fun toString(): String = "PushKindMessageContact"

    /**
     * Writes no bytes, so the 4-byte encoded size is only the 32-bit constructor value.
     */
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    /**
     * Reads nothing from the stream and returns the same singleton.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindMessageContact =
        PushKindMessageContact
}
