/*
 * A push kind with no fields: decoding always returns the same object, encodeBody writes nothing,
 * and encodedSize counts only the 4-byte constructor id for this kind.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindReadHistory : PushKind, TlMessageDecoder<PushKindReadHistory> {
    override val constructor: Int
        get() = -1563343206

    override val encodedSize: Int
        get() = Int.SIZE_BYTES

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindReadHistory {
        return PushKindReadHistory
    }

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun toString(): String {
        return "PushKindReadHistory"
    }
}
