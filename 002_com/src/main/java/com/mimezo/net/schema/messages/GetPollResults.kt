/*
 * Request naming a peer and a message id, answered with Updates; encodeBody and the companion's
 * unsafeDecodeBody use the same field order, peer then msgId, so a round trip restores both
 * fields.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

data class GetPollResults(
    var peer: InputPeer = InputPeerNull,
    var msgId: Int = 0,
) : TlFunctionSingleton {
    override val constructor get() = 0x73bb643bL.toInt()

    /**
     * The 8 covers the 4-byte msgId plus one further 4-byte word beyond what encodeBody writes.
     */
    override val encodedSize: Int get() =
        peer.encodedSize + 8

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        stream.writeInt32(msgId)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Updates =
        Updates.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<GetPollResults> {
        override val constructor get() = 0x73bb643bL.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetPollResults {
            // The peer must be read first because encodeBody writes it before msgId.
            val peer = InputPeer.unsafeDecodeFull(stream)
            val msgId = stream.readInt32(true)
            return GetPollResults(peer, msgId)
        }
    }
}
