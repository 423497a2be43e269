/*
 * Request message carrying a single input peer, encoded as that peer's full serialized form, whose
 * reply is decoded as PeerSettings; the companion rebuilds the request from a stream body.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData

data class GetPeerSettings(
    var peer: InputPeer = InputPeerNull,
) : TlFunctionSingleton {
    override val constructor get() = 0xefd9a6a2L.toInt()

    /**
     * The peer's own size plus one 4-byte word beyond what encodeBody writes.
     */
    override val encodedSize: Int get() =
        peer.encodedSize + 4

    override fun encodeBody(stream: AbstractSerializedData) = peer.encodeFull(stream)

    override fun decodeResponse(stream: AbstractSerializedData): PeerSettings =
        PeerSettings.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<GetPeerSettings> {
        override val constructor get() = 0xefd9a6a2L.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetPeerSettings =
            GetPeerSettings(InputPeer.unsafeDecodeFull(stream))
    }
}
