/*
 * PushKind object whose wire form is only its constructor id, with an empty body.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChatJoined : PushKind, TlMessageDecoder<PushKindChatJoined> {
    override val constructor: Int = 1726276460

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    /**
     * Decoding reads nothing and returns this same shared instance.
     */
    override fun unsafeDecodeBody(
        stream: AbstractSerializedData,
    ): PushKindChatJoined = this

    override fun toString(): String = "PushKindChatJoined"
}
