/*
 * Points to a channel through a message by wrapping another peer, a message id and a channel id.
 * The nested peer is written with its own constructor id and read back through InputPeer's
 * decoder, so any variant can sit inside, including another of this kind.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class InputPeerChannelFromMessage(
    val peer: InputPeer,
    val msgId: Int,
    val channelId: Long,
) : InputPeer {
    override val constructor: Int
        get() = -1121318848

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        stream.writeInt32(msgId)
        stream.writeInt64(channelId)

    }

    // Own constructor id, the nested peer with its constructor id, then msgId and channelId.
    override val encodedSize: Int
        get() {
            var result = 4
            // This varies with the nested peer: a nested InputPeerChannel adds 20, giving 4 + 20 +
            // 4 + 8 = 36.
            result += peer.encodedSize
            result += 4
            result += 8
            return result
        }

    companion object : TlMessageDecoder<InputPeerChannelFromMessage> {
        override val constructor: Int
            get() = -1121318848

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPeerChannelFromMessage = InputPeerChannelFromMessage(
            peer = InputPeer.unsafeDecodeFull(stream),
            msgId = stream.readInt32(true),
            channelId = stream.readInt64(true),
        )
    }
}
