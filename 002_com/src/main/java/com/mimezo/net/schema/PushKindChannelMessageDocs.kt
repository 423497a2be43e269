package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Push kind of a channel post with several documents; no body.
 */
object PushKindChannelMessageDocs : PushKind, TlMessageDecoder<PushKindChannelMessageDocs> {
    override val constructor: Int = -1936270389

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChannelMessageDocs = this

    override fun toString(): String = "PushKindChannelMessageDocs"
}
