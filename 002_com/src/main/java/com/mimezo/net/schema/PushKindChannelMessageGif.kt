package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Push kind of a channel post with a GIF; no body.
 */
object PushKindChannelMessageGif : PushKind, TlMessageDecoder<PushKindChannelMessageGif> {
    override val constructor: Int = -1240465677

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChannelMessageGif = this

    override fun toString(): String = "PushKindChannelMessageGif"
}
