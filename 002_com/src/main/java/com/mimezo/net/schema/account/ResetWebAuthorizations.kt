/*
 * Models a second parameterless request, answered with a Bool and encoded as its constructor id
 * only. The object serves as its own decoder and returns itself for the empty body.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

object ResetWebAuthorizations : TlFunctionSingleton, TlMessageDecoder<ResetWebAuthorizations> {
    override val constructor: Int get() = 1747789204

    /**
     * Just the four-byte constructor id, since encodeBody writes nothing.
     */
    private const val ENCODED_SIZE = 4
    override val encodedSize: Int get() = ENCODED_SIZE



    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ResetWebAuthorizations {
        return this
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.unsafeDecodeFull(stream)
    }

    override fun toString(): String {
        return "ResetWebAuthorizations"
    }
}
