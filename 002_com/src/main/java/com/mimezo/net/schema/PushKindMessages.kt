/*
 * Fieldless push kind represented by a single object; its codec moves no body bytes in either
 * direction.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindMessages :
    PushKind,
    TlMessageDecoder<PushKindMessages> {
    override val constructor: Int
        get() = 1381132824

    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindMessages =
        this

    override fun encodeBody(stream: AbstractSerializedData) = Unit

    /**
     * Fixed text, as there are no fields to show.
     */
    override fun toString(): String = "PushKindMessages"
}
