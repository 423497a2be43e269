/*
 * Pairs a peer with a folder id. Decoding reads the peer in full form, constructor id first, then
 * the int, and encoding writes them in the same order. encodedSize adds 8, for this record's
 * constructor id and folderId, to the peer's own size.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class FolderPeer(
    val peer: Peer,
    val folderId: Int
) : TlType, TlMessage {
    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<FolderPeer> {
        override val constructor: Int = -373643672

        override fun unsafeDecodeBody(stream: AbstractSerializedData): FolderPeer =
            FolderPeer(
                Peer.unsafeDecodeFull(stream) as Peer,
                stream.readInt32(true)
            )
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        stream.writeInt32(folderId)
    }

    override val encodedSize: Int get() = peer.encodedSize + 8
}
