/*
 * Carries a secure file's id and access hash, writing them as two 64-bit integers; the companion
 * decoder reads them back in that order to rebuild the object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class InputSecureFileLocation(
    @JvmField var id: Long,
    @JvmField var accessHash: Long,
) : InputFileLocation {
    override val constructor: Int
        get() = -876089816

    /**
     * 4-byte constructor plus two 8-byte longs: 4 + 8 + 8 = 20.
     */
    override val encodedSize: Int
        get() = 20

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(id)
        stream.writeInt64(accessHash)
    }

    companion object : TlMessageDecoder<InputSecureFileLocation> {
        override val constructor: Int
            get() = -876089816

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputSecureFileLocation {
            // Reads must follow encodeBody's write order, id first and then accessHash, or the two
            // values would swap.
            val id = stream.readInt64(true)
            val accessHash = stream.readInt64(true)
            return InputSecureFileLocation(id, accessHash)
        }
    }
}
