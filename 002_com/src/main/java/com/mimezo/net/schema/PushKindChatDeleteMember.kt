/*
 * PushKind object with no body, so the four bytes of its constructor id are its full encoding.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChatDeleteMember : PushKind, TlMessageDecoder<PushKindChatDeleteMember> {
    override val constructor: Int = -104899412

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    /**
     * Consumes no bytes and returns the one instance, so decoded results share identity.
     */
    override fun unsafeDecodeBody(
        stream: AbstractSerializedData,
    ): PushKindChatDeleteMember = this

    override fun toString(): String = "PushKindChatDeleteMember"
}
