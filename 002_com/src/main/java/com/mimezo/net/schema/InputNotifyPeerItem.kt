/*
 * Notify-peer variant wrapping one InputPeer: encoding writes the peer with its own constructor
 * id, and the companion rebuilds it by decoding a full InputPeer.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class InputNotifyPeerItem(
    public var peer: InputPeer,
) : InputNotifyPeer {
    public override val constructor: Int
        get() = -1195615476

    public override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
    }

    /**
     * 4 for this constructor id plus the peer's full encoded size, which includes the peer's own
     * id.
     */
    public override val encodedSize: Int
        get() = 4 +
                Tl.encodedSize(peer)

    public companion object : TlMessageDecoder<InputNotifyPeerItem> {
        public override val constructor: Int
            get() = -1195615476

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): InputNotifyPeerItem {
            var peer: InputPeer
            // Decodes the peer with its constructor id, mirroring encodeFull on the write side.
            peer = InputPeer.unsafeDecodeFull(stream)

            return InputNotifyPeerItem(
                peer = peer)
        }
    }
}
