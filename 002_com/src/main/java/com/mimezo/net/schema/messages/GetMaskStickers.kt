/*
 * Builds the mask-sticker request, whose body is only the 64-bit hash. decodeResponse reads the
 * reply as AllStickers, and the companion rebuilds a request from a single readInt64.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * messages.getMaskStickers: the installed mask sets unless hash still matches; the reply is an
 * AllStickers.
 */
data class GetMaskStickers(
    var hash: Long,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = GetMaskStickers.constructor

    // constructor(4) + hash(8)
    override val encodedSize: Int get() = 12

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(hash)
    }

    override fun decodeResponse(stream: AbstractSerializedData): AllStickers = AllStickers.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<GetMaskStickers> {
        override val constructor: Int = 1678738104

        // The stream position must be just past the constructor, since only the 8-byte hash is
        // read.
        override fun unsafeDecodeBody(stream: AbstractSerializedData) = GetMaskStickers(stream.readInt64(true))
    }
}
