/*
 * Singleton PushKind with no fields: the body writes nothing and decoding returns this same
 * instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChannelMessageText : PushKind, TlMessageDecoder<PushKindChannelMessageText> {
    override val constructor: Int = 1033203433

    /**
     * The body adds no bytes, so this size is just the 4-byte Int constructor id.
     */
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(
        stream: AbstractSerializedData,
    ): PushKindChannelMessageText = this

    override fun toString(): String = "PushKindChannelMessageText"
}
