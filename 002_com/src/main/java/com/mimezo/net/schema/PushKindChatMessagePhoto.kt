/*
 * A push kind carrying no data, so encoding writes no body after the constructor value.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChatMessagePhoto : PushKind, TlMessageDecoder<PushKindChatMessagePhoto> {
    override val encodedSize: Int = 4

    /**
     * Reads nothing and returns this singleton, so every decoded value is the same instance.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChatMessagePhoto = this
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString(): String = "PushKindChatMessagePhoto"

    override val constructor: Int = 366230355
}
