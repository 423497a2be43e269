/*
 * Describes a TL function call that takes one input peer, writes it as the request body and reads
 * an AffectedHistory back as the reply. The companion rebuilds the request from a stream, so
 * encodeBody and unsafeDecodeBody mirror each other field for field.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData

public data class ReadMentions(
    public var peer: InputPeer = InputPeerNull,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 251759059

    /**
     * The 4 bytes beyond the peer hold the function's 32-bit constructor id, which encodeBody does
     * not write itself.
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

    public companion object : TlMessageDecoder<ReadMentions> {
        override val constructor: Int
            get() = 251759059

        @OptIn(ExperimentalUnsignedTypes::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ReadMentions =
            ReadMentions(InputPeer.unsafeDecodeFull(stream))
    }
}
