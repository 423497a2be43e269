/*
 * Models a parameterless request sent as its constructor id alone and answered with a Bool. The
 * object is its own decoder, so decoding the empty body returns this same instance.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

object ResetWallPapers : TlFunctionSingleton, TlMessageDecoder<ResetWallPapers> {
    override val constructor: Int get() = -1153722364

    /**
     * Only the constructor id; the body adds no bytes.
     */
    private const val ENCODED_SIZE = 4
    override val encodedSize: Int get() = ENCODED_SIZE



    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ResetWallPapers {
        return this
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.unsafeDecodeFull(stream)
    }

    override fun toString(): String {
        return "ResetWallPapers"
    }
}
