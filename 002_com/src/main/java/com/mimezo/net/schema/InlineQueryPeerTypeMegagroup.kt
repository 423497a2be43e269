/*
 * A singleton for inline queries from supergroups; nothing follows the constructor id, so
 * encodedSize is 4 and encodeBody writes nothing.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Inline query from a supergroup; no body.
 */
object InlineQueryPeerTypeMegagroup : InlineQueryPeerType, TlMessageDecoder<InlineQueryPeerTypeMegagroup> {
    override val constructor: Int = 1589952067

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    /**
     * Returns this object without reading, so equal ids always decode to the same instance.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): InlineQueryPeerTypeMegagroup = this

    override fun toString(): String = "InlineQueryPeerTypeMegagroup"
}
