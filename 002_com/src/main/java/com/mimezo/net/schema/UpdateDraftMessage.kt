/*
 * Represents an update pairing a peer with a draft message. Both fields are nested objects written
 * whole with encodeFull and read back with unsafeDecodeFull, peer first and then draft, so
 * decoding matches the encoded layout.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateDraftMessage(
    var peer: Peer,
    var draft: DraftMessage
) : Update {

    override val constructor: Int
        get() = 0xee2bb969.toInt()

    override val encodedSize: Int
        get() = 4 + // constructor
                peer.encodedSize +
                draft.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)

        draft.encodeFull(stream)
    }

    companion object : TlMessageDecoder<UpdateDraftMessage> {
        override val constructor: Int
            get() = 0xee2bb969.toInt()

        /**
         * Reads peer before draft, mirroring encodeBody; swapping the two would misread both.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateDraftMessage {
            val peer = Peer.unsafeDecodeFull(stream)

            val draft = DraftMessage.unsafeDecodeFull(stream)

            return UpdateDraftMessage(peer, draft)
        }
    }
}
