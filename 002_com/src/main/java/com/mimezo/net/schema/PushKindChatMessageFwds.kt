/*
 * A push kind without fields, so its encoded form stops after the constructor value.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChatMessageFwds : PushKind, TlMessageDecoder<PushKindChatMessageFwds> {
    override val encodedSize: Int = 4

    /**
     * Nothing is read past the constructor, and the shared instance is returned.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChatMessageFwds = this
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString(): String = "PushKindChatMessageFwds"

    override val constructor: Int = -660958495
}
