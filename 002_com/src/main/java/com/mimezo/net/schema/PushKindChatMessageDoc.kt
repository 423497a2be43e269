/*
 * A push kind without fields, whose whole encoded form is its constructor value.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChatMessageDoc : PushKind, TlMessageDecoder<PushKindChatMessageDoc> {
    override val encodedSize: Int = 4

    /**
     * The stream is left untouched, as there is no body to read.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChatMessageDoc = this
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString(): String = "PushKindChatMessageDoc"

    override val constructor: Int = 1539582086
}
