/*
 * Singleton PushKind with no fields, encoded as just its constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChatLeft : PushKind, TlMessageDecoder<PushKindChatLeft> {
    override val constructor: Int = 1474777044

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    /**
     * Returns the shared object without reading, so the stream stays right after the id.
     */
    override fun unsafeDecodeBody(
        stream: AbstractSerializedData,
    ): PushKindChatLeft = this

    override fun toString(): String = "PushKindChatLeft"
}
