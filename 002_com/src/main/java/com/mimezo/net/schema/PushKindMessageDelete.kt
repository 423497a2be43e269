/*
 * A field-less push kind object that also acts as its own decoder, so its constructor number is
 * all that tells it apart on the wire.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindMessageDelete :
    PushKind, TlMessageDecoder<PushKindMessageDelete> {
    override val constructor: Int
        get() = 2001978542
    override val encodedSize: Int = 4

    override fun toString(): String = "PushKindMessageDelete"

    /**
     * The body is empty, so the encoded size of 4 covers only the Int constructor.
     */
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    /**
     * No bytes are consumed, and every decode yields this one instance.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindMessageDelete =
        PushKindMessageDelete
}
