/*
 * Encodes and decodes the SetGameScore request: two Booleans packed into one flags word, then
 * peer, message id, user and score, with the reply read as Updates. Decoding reads the fields in
 * exactly the order encodeBody writes them.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputUser
import com.mimezo.net.schema.Updates
import com.mimezo.tgnet.AbstractSerializedData

data class SetGameScore(
    private var editMessage: Boolean,
    private var force: Boolean,
    private var peer: InputPeer,
    private var id: Int,
    private var userId: InputUser,
    private var score: Int,
): TlFunctionSingleton {
    override val constructor: Int get() = -1896289088

    override val encodedSize: Int get() {
        return Tl {
            // Extra 4, then 4 for flags, the peer at its own size, 4 for id, the user at its own
            // size, and 4 for score.
            4 + 4 + peer.encodedSize + 4 + userId.encodedSize + 4
        }
    }

    override fun encodeBody(stream: AbstractSerializedData) = Tl {
        var flags = 0

        // editMessage sets bit 0 and force sets bit 1, so both true gives 3, only force gives 2,
        // and neither gives 0; the flags word is written even when it is 0.
        flags = flags or ((if (editMessage) 1 else 0).shl(0))
        flags = flags or ((if (force) 1 else 0).shl(1))
        stream.writeInt32(flags)
        peer.encodeFull(stream)
        stream.writeInt32(id)
        userId.encodeFull(stream)
        stream.writeInt32(score)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Updates = Updates.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<SetGameScore> {
        override val constructor: Int get() = -1896289088

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SetGameScore {
            val flags = stream.readInt32(true)
            // Bits other than 0 and 1 are ignored.
            val editMessage = (flags and (1.shl(0))) != 0
            val force = (flags and (1.shl(1))) != 0
            val peer = InputPeer.unsafeDecodeFull(stream)
            val id = stream.readInt32(true)
            val userId = InputUser.unsafeDecodeFull(stream)
            val score = stream.readInt32(true)

            return SetGameScore(editMessage, force, peer, id, userId, score)
        }
    }
}
