/*
 * A push kind with no fields, decoded to this shared object and encoded as its constructor alone.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChatMessageGif : PushKind, TlMessageDecoder<PushKindChatMessageGif> {
    override val encodedSize: Int = 4

    /**
     * Returns the singleton without touching the stream.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChatMessageGif = this
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString(): String = "PushKindChatMessageGif"

    override val constructor: Int = 535012752
}
