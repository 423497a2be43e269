package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Push kind of a channel post with a sticker; no body.
 */
object PushKindChannelMessageSticker : PushKind, TlMessageDecoder<PushKindChannelMessageSticker> {
    override val constructor: Int = -53797296

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChannelMessageSticker = this

    override fun toString(): String = "PushKindChannelMessageSticker"
}
