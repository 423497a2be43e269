/*
 * Builds the request that pins or unpins a dialog. It is written as a flags word followed by the
 * peer, and the reply is read as a Bool.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputDialogPeer
import com.mimezo.net.schema.InputDialogPeerNull
import com.mimezo.tgnet.AbstractSerializedData

data class ToggleDialogPin(
    /**
     * Whether to pin or unpin the dialog
     */
    var pinned: Boolean,
    /**
     * Dialog to pin
     */
    var peer: InputDialogPeer,
) : TlFunctionSingleton {
    /**
     * The no-argument form starts unpinned, with InputDialogPeerNull as the peer.
     */
    constructor() : this(false, InputDialogPeerNull)

    /**
     * The size is the constructor word, then the flags word, then the peer's own size.
     */
    override val encodedSize: Int
        get() = 4 + 4 + peer
            .encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        // Flags word: bit 0 carries the pinned state
        stream.writeInt32(if (pinned) 1 else 0)
        peer
            .encodeFull(stream)
    }

    /**
     * The reply goes through Bool's full decoder and is then cast to Bool.
     */
    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool
        .unsafeDecodeFull(stream) as Bool

    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<ToggleDialogPin> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ToggleDialogPin {
            val flags = stream.readInt32(true)
            // Only bit 0 is read, so flags 3 gives pinned true and flags 2 gives false. All other
            // bits are dropped.
            val pinned = (flags and 1) != 0
            val peer = InputDialogPeer
                .unsafeDecodeFull(stream) as InputDialogPeer
            return ToggleDialogPin(pinned, peer)
        }

        override val constructor: Int = -1489903017
    }
}
