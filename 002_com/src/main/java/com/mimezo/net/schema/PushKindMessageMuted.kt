/*
 * A push kind singleton with no fields that is also its own decoder, so only the constructor value
 * tells it apart when encoding and decoding.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindMessageMuted :
    PushKind, TlMessageDecoder<PushKindMessageMuted> {
    override val constructor: Int
        get() = 1708270341
    override val encodedSize: Int = 4

    override fun toString(): String = "PushKindMessageMuted"

    /**
     * Writes nothing, so the 4-byte encoded size is all constructor.
     */
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    /**
     * The stream is left unread and the one shared instance is returned.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindMessageMuted = PushKindMessageMuted
}
