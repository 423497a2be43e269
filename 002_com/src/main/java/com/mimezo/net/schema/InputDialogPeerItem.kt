/*
 * Wraps an InputPeer as a dialog peer. The nested peer is written with encodeFull and read back
 * with the stream-only InputPeer.unsafeDecodeFull, so those two calls must stay paired.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class InputDialogPeerItem(
    var peer: InputPeer,
) : InputDialogPeer {
    /**
     * The no-argument constructor starts the item with InputPeerNull as its peer.
     */
    constructor() : this(InputPeerNull)
    override val constructor: Int get() = 0xfcaafeb7u.toInt()

    override val encodedSize: Int
        get() {
            var size = 0
            // The total is the nested peer's own encodedSize plus 4 for this wrapper's constructor
            // id.
            size += peer.encodedSize
            size += 4 // constructor id
            return size
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
    }

    companion object : TlMessageDecoder<InputDialogPeerItem> {
        override val constructor: Int get() = 0xfcaafeb7u.toInt()
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputDialogPeerItem {
            val peer = InputPeer.unsafeDecodeFull(stream)
            return InputDialogPeerItem(
                peer = peer,
            )
        }
    }
}
