/*
 * Push-kind marker carrying no data; reading its body consumes no stream bytes and returns this
 * instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindMessageText :
    PushKind,
    TlMessageDecoder<PushKindMessageText> {
    override val constructor: Int
        get() = 186512783

    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindMessageText =
        this

    /**
     * Writes no bytes, as there are no fields.
     */
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString(): String = "PushKindMessageText"
}
