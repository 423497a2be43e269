/*
 * Wraps a game as message media, and its body is only the game encoded in full. The size is the
 * 4-byte constructor id plus the game's size, and decoding delegates entirely to Game.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

// язык=TL
data class MessageMediaGame(
    var game: Game
) : MessageMedia {
    override fun encodeBody(stream: AbstractSerializedData) {
        game.encodeFull(stream)
    }

    override val encodedSize: Int
        get() {
            // These 4 bytes are the constructor id; the game's encodedSize covers everything it
            // writes in encodeFull.
            var res = 4
            res += game.encodedSize
            return res
        }

    override val constructor = -38694904

    companion object : TlMessageDecoder<MessageMediaGame> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageMediaGame {
            val game = Game.unsafeDecodeFull(stream)

            return MessageMediaGame(game)
        }

        override val constructor = -38694904
    }
}
