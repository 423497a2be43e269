/*
 * A push kind with no fields: the single object serves as both value and decoder, decoding reads
 * no body bytes and returns itself, and the encoded size covers only the 4-byte constructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindPinnedSticker : PushKind, TlMessageDecoder<PushKindPinnedSticker> {
    override val constructor: Int
        get() = 168507901

    override val encodedSize: Int
        get() = Int.SIZE_BYTES

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindPinnedSticker {
        return PushKindPinnedSticker
    }

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun toString(): String {
        return "PushKindPinnedSticker"
    }
}
