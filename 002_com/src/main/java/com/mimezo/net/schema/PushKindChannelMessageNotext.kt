/*
 * A singleton push kind for channel posts without text; nothing follows the constructor id, so
 * encodedSize is 4.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Push kind of a channel post without text; no body.
 */
object PushKindChannelMessageNotext : PushKind, TlMessageDecoder<PushKindChannelMessageNotext> {
    override val constructor: Int = 1666865694

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    /**
     * Consumes no bytes and returns the shared singleton.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChannelMessageNotext = this

    override fun toString(): String = "PushKindChannelMessageNotext"
}
