package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Push kind of a channel post with a location; no body.
 */
object PushKindChannelMessageGeo : PushKind, TlMessageDecoder<PushKindChannelMessageGeo> {
    override val constructor: Int = -1323532903

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChannelMessageGeo = this

    override fun toString(): String = "PushKindChannelMessageGeo"
}
