package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Push kind of a channel post with several photos; no body.
 */
object PushKindChannelMessagePhotos : PushKind, TlMessageDecoder<PushKindChannelMessagePhotos> {
    override val constructor: Int = 336686630

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChannelMessagePhotos = this

    override fun toString(): String = "PushKindChannelMessagePhotos"
}
