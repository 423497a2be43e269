/*
 * Same layout as BotCommandScopePeer, with one InputPeer encoded in full, but under a different
 * constructor id, so only the id tells the two apart on decode.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class BotCommandScopePeerAdmins(var peer: InputPeer) : BotCommandScope {
    override val constructor get() = CONSTRUCTOR
    override val encodedSize get() = Tl.sizeOf(peer) + 4

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
    }

    companion object : TlMessageDecoder<BotCommandScopePeerAdmins> {
        /**
         * BotCommandScope's decoder matches on this constant, so changing it keeps both sides in
         * step.
         */
        const val CONSTRUCTOR = 1071145937

        override val constructor get() = CONSTRUCTOR

        override fun unsafeDecodeBody(stream: AbstractSerializedData): BotCommandScopePeerAdmins =
            BotCommandScopePeerAdmins(InputPeer.unsafeDecodeFull(stream))
    }
}
