/*
 * No-field push kind modeled as a singleton, so decoding never allocates and encoding emits no
 * body.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindMessageVideo :
    PushKind,
    TlMessageDecoder<PushKindMessageVideo> {
    override val constructor: Int
        get() = -812017425

    /**
     * Four bytes, the width of the Int constructor.
     */
    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindMessageVideo =
        this

    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString(): String = "PushKindMessageVideo"
}
