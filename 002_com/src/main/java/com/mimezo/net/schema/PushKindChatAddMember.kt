/*
 * PushKind object with no payload; its constructor id is its whole encoding.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChatAddMember : PushKind, TlMessageDecoder<PushKindChatAddMember> {
    override val constructor: Int = -1696839390

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    /**
     * Returns the shared object without touching the stream, so every decode yields the same
     * reference.
     */
    override fun unsafeDecodeBody(
        stream: AbstractSerializedData,
    ): PushKindChatAddMember = this

    override fun toString(): String = "PushKindChatAddMember"
}
