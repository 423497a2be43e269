/*
 * A push kind with no payload, so the object is its own decoder, reads and writes an empty body,
 * and reports a size of just one 4-byte int.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindPinnedText : PushKind, TlMessageDecoder<PushKindPinnedText> {
    override val constructor: Int
        get() = 2123935366

    override val encodedSize: Int
        get() = Int.SIZE_BYTES

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindPinnedText {
        return PushKindPinnedText
    }

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun toString(): String {
        return "PushKindPinnedText"
    }
}
