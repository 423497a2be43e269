package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Push kind of a channel post with a round video; no body.
 */
object PushKindChannelMessageRound : PushKind, TlMessageDecoder<PushKindChannelMessageRound> {
    override val constructor: Int = -262960421

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChannelMessageRound = this

    override fun toString(): String = "PushKindChannelMessageRound"
}
