/*
 * A body-less singleton for inline queries sent from a private chat; only its 4-byte constructor
 * id is ever written.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Inline query from a private chat; no body.
 */
object InlineQueryPeerTypePM : InlineQueryPeerType, TlMessageDecoder<InlineQueryPeerTypePM> {
    override val constructor: Int = -2093215828

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    /**
     * Leaves the stream untouched and hands back the shared instance.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): InlineQueryPeerTypePM = this

    override fun toString(): String = "InlineQueryPeerTypePM"
}
