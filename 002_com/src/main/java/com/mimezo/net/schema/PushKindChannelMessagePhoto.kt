package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Push kind of a channel post with a photo; no body.
 */
object PushKindChannelMessagePhoto : PushKind, TlMessageDecoder<PushKindChannelMessagePhoto> {
    override val constructor: Int = -1480777049

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChannelMessagePhoto = this

    override fun toString(): String = "PushKindChannelMessagePhoto"
}
