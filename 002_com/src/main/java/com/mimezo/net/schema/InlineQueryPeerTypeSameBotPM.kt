/*
 * A singleton for inline queries from the bot's own private chat; the encoding consists solely of
 * the constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Inline query from the bot's own private chat; no body.
 */
object InlineQueryPeerTypeSameBotPM : InlineQueryPeerType, TlMessageDecoder<InlineQueryPeerTypeSameBotPM> {
    override val constructor: Int = 813821341

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    /**
     * No bytes follow the id, so decoding only returns this object, which is shared by every use.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): InlineQueryPeerTypeSameBotPM = this

    override fun toString(): String = "InlineQueryPeerTypeSameBotPM"
}
