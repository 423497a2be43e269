/*
 * Encodes as a bare constructor value, because this push kind holds no fields of its own.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChatMessageDocs : PushKind, TlMessageDecoder<PushKindChatMessageDocs> {
    /**
     * Equals the byte length of the Int constructor, the only thing written.
     */
    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChatMessageDocs = this
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString(): String = "PushKindChatMessageDocs"

    override val constructor: Int = 1485047666
}
