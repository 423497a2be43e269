/*
 * Identifies a theme by id and access hash. The body is those two 64-bit values in that order, and
 * the companion decoder reads them back in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class InputThemeItem(
    var id: Long,
    var accessHash: Long
) : InputTheme {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(id)
        stream.writeInt64(accessHash)
    }

    /**
     * A 4-byte constructor id plus two 8-byte longs, so the size is always 20 bytes.
     */
    override val encodedSize
        get() = Int.SIZE_BYTES + Long.SIZE_BYTES + Long.SIZE_BYTES

    override val constructor get() = 1012306921

    companion object : TlMessageDecoder<InputThemeItem> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData) = InputThemeItem(
            stream.readInt64(true),  // id
            stream.readInt64(true) // accessHash
        )

        override val constructor get() = 1012306921
    }
}
