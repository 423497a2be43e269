/*
 * Fieldless push kind; its serialized form is the constructor value and nothing more.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChatMessageNotext : PushKind, TlMessageDecoder<PushKindChatMessageNotext> {
    override val encodedSize: Int = 4

    /**
     * Leaves the stream where it is, since there is no body to consume.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChatMessageNotext = this
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString(): String = "PushKindChatMessageNotext"

    override val constructor: Int = -650640126
}
