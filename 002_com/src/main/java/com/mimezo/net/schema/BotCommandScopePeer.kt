/*
 * Scope wrapping one InputPeer, written with its own constructor id so the decoder can pick the
 * peer's variant on the way back.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class BotCommandScopePeer(var peer: InputPeer) : BotCommandScope {
    override val constructor get() = CONSTRUCTOR
    /**
     * Size is the peer's full encoding plus 4 bytes for this scope's own constructor id.
     */
    override val encodedSize get() = Tl.sizeOf(peer) + 4

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
    }

    companion object : TlMessageDecoder<BotCommandScopePeer> {
        const val CONSTRUCTOR = -610432643

        override val constructor get() = CONSTRUCTOR

        override fun unsafeDecodeBody(stream: AbstractSerializedData): BotCommandScopePeer =
            BotCommandScopePeer(InputPeer.unsafeDecodeFull(stream))
    }
}
