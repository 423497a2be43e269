/*
 * A body-less singleton for inline queries from broadcast channels; its encoding is only the
 * 4-byte constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Inline query from a channel; no body.
 */
object InlineQueryPeerTypeBroadcast : InlineQueryPeerType, TlMessageDecoder<InlineQueryPeerTypeBroadcast> {
    override val constructor: Int = 1664413338

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    /**
     * Reads nothing and returns this same object, so every decode yields one shared instance.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): InlineQueryPeerTypeBroadcast = this

    override fun toString(): String = "InlineQueryPeerTypeBroadcast"
}
