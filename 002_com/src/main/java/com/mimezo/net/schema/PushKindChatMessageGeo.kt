/*
 * A field-less push kind that any decoder of this type resolves to one shared object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChatMessageGeo : PushKind, TlMessageDecoder<PushKindChatMessageGeo> {
    override val encodedSize: Int = 4

    /**
     * No bytes are consumed here, so the stream position is unchanged.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChatMessageGeo = this
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString(): String = "PushKindChatMessageGeo"

    override val constructor: Int = 418391802
}
