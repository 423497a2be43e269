/*
 * Field-less PushKind variant, encoded as its constructor id and decoded back to this object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChatCreated : PushKind, TlMessageDecoder<PushKindChatCreated> {
    override val constructor: Int = 1217076964

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    /**
     * Nothing is read, so decoding cannot fail past the id.
     */
    override fun unsafeDecodeBody(
        stream: AbstractSerializedData,
    ): PushKindChatCreated = this

    override fun toString(): String = "PushKindChatCreated"
}
