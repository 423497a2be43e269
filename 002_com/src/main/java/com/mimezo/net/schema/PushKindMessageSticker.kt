/*
 * Empty-bodied push kind held as one object that serves as both value and decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindMessageSticker :
    PushKind,
    TlMessageDecoder<PushKindMessageSticker> {
    override val constructor: Int
        get() = -1052249801

    /**
     * Constant size: four bytes for the Int constructor, nothing more.
     */
    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindMessageSticker =
        this

    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString(): String = "PushKindMessageSticker"
}
