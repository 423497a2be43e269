/*
 * A push kind with no fields, so its wire form carries only the constructor value and one shared
 * instance stands for every message.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChatMessageAudio : PushKind, TlMessageDecoder<PushKindChatMessageAudio> {
    /**
     * Four bytes covers just the Int constructor, since the body adds nothing.
     */
    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChatMessageAudio = this
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString(): String = "PushKindChatMessageAudio"

    override val constructor: Int = 1508148310
}
