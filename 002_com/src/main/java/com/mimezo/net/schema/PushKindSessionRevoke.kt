/*
 * A singleton push kind that carries no data; decoding returns the one instance without reading
 * bytes, and encoding adds no body, so the total size is one 4-byte constructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindSessionRevoke : PushKind, TlMessageDecoder<PushKindSessionRevoke> {
    override val constructor: Int
        get() = -772994948

    override val encodedSize: Int
        get() = Int.SIZE_BYTES

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindSessionRevoke {
        return PushKindSessionRevoke
    }

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun toString(): String {
        return "PushKindSessionRevoke"
    }
}
