package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Push kind of a channel post with a live location; no body.
 */
object PushKindChannelMessageGeolive : PushKind, TlMessageDecoder<PushKindChannelMessageGeolive> {
    override val constructor: Int = -569546813

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChannelMessageGeolive = this

    override fun toString(): String = "PushKindChannelMessageGeolive"
}
