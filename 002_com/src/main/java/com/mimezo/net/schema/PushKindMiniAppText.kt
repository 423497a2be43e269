/*
 * Push kind with no fields, as a singleton that decodes to itself and encodes an empty body.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindMiniAppText :
    PushKind,
    TlMessageDecoder<PushKindMiniAppText> {
    override val constructor: Int
        get() = -231879878

    /**
     * Size covers only the Int constructor.
     */
    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindMiniAppText =
        this

    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString(): String = "PushKindMiniAppText"
}
