/*
 * A singleton inline-query peer kind for groups; its encoding is just the constructor id, which
 * encodedSize counts as 4.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Inline query from a group; no body.
 */
object InlineQueryPeerTypeChat : InlineQueryPeerType, TlMessageDecoder<InlineQueryPeerTypeChat> {
    override val constructor: Int = -681130742

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    /**
     * Consumes no bytes and returns the singleton itself.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): InlineQueryPeerTypeChat = this

    override fun toString(): String = "InlineQueryPeerTypeChat"
}
