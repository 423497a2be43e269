/*
 * Scope holding an InputPeer and an InputUser, each written in full with its own constructor id,
 * one right after the other.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class BotCommandScopePeerUser(var peer: InputPeer, var userId: InputUser) : BotCommandScope {
    override val constructor get() = CONSTRUCTOR
    override val encodedSize get() = Tl.sizeOf(peer) + 4 + Tl.sizeOf(userId)

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        // The order must match unsafeDecodeBody, which reads the peer first; swapping only one
        // side would decode the user's bytes as a peer.
        userId.encodeFull(stream)
    }

    companion object : TlMessageDecoder<BotCommandScopePeerUser> {
        const val CONSTRUCTOR = 169026035

        override val constructor get() = CONSTRUCTOR

        override fun unsafeDecodeBody(stream: AbstractSerializedData): BotCommandScopePeerUser =
            BotCommandScopePeerUser(
                InputPeer.unsafeDecodeFull(stream),
                InputUser.unsafeDecodeFull(stream)
            )
    }
}
