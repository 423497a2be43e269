/*
 * Represents a payload-free push kind as a Kotlin object, so equality holds by identity across
 * decodes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindMessageRound :
    PushKind,
    TlMessageDecoder<PushKindMessageRound> {
    override val constructor: Int
        get() = 1421133357

    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindMessageRound =
        this

    /**
     * Nothing to write: the kind has no fields.
     */
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString(): String = "PushKindMessageRound"
}
