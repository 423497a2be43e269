/*
 * Singleton push kind with an empty body, so its size is fixed and its codec does nothing.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindMessageScreenshot :
    PushKind,
    TlMessageDecoder<PushKindMessageScreenshot> {
    override val constructor: Int
        get() = -1100891280

    override val encodedSize: Int = 4

    /**
     * Hands back this object rather than building a new one.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindMessageScreenshot =
        this

    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString(): String = "PushKindMessageScreenshot"
}
