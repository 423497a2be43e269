/*
 * A body-less singleton push kind for forwarded channel posts; its encoding is only the 4-byte
 * constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Push kind of forwarded channel posts; no body.
 */
object PushKindChannelMessageFwds : PushKind, TlMessageDecoder<PushKindChannelMessageFwds> {
    override val constructor: Int = 210259544

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    /**
     * Reads nothing and returns this object, so every decode gives the same instance.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChannelMessageFwds = this

    override fun toString(): String = "PushKindChannelMessageFwds"
}
