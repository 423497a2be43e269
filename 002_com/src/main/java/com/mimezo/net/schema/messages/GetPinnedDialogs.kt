/*
 * Request carrying only a folder id as one 32-bit integer, answered with PeerDialogs; the
 * companion decodes that same single integer back into a request.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class GetPinnedDialogs(
    val folderId: Int,
) : TlFunctionSingleton {
    override val constructor get() = 0xd6b94df2L.toInt()

    /**
     * Fixed at two 4-byte words: the folderId that encodeBody writes plus one more word.
     */
    override val encodedSize: Int get() = 8  // No flags field for constructor 0xd6b94df2

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(folderId)
    }

    override fun decodeResponse(stream: AbstractSerializedData): PeerDialogs =
        PeerDialogs.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<GetPinnedDialogs> {
        override val constructor get() = 0xd6b94df2L.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetPinnedDialogs =
            GetPinnedDialogs(stream.readInt32(true))
    }
}
