/*
 * Wraps a TL function call whose only argument is an input peer and whose reply decodes as
 * AffectedHistory. Unlike ReadMentions, the peer has no default, so callers must supply one; the
 * companion rebuilds the request from the peer alone.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

public data class ReadReactions(
    public var peer: InputPeer,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = -2099097129

    /**
     * Adds 4 bytes for the 32-bit constructor id to the peer's own size.
     */
    override val encodedSize: Int
        get() = peer.encodedSize + 4

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun decodeResponse(stream: AbstractSerializedData): AffectedHistory =
        AffectedHistory.unsafeDecodeFull(stream)

    public companion object : TlMessageDecoder<ReadReactions> {
        override val constructor: Int
            get() = -2099097129

        @OptIn(ExperimentalUnsignedTypes::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ReadReactions =
            ReadReactions(InputPeer.unsafeDecodeFull(stream))
    }
}
