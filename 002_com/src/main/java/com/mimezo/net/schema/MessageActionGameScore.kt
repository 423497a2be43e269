/*
 * Serializes a game-score message action as a TL object holding a game id and a score. Both fields
 * are fixed-width, so encodedSize is a constant 16 bytes. The decoder and encodeBody handle the id
 * and then the score in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

// game_id:long score:int = MessageAction;
class MessageActionGameScore : MessageAction {

    companion object : TlMessageDecoder<MessageActionGameScore> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionGameScore {
            // Kotlin evaluates arguments left to right, so the 8-byte id is read before the 4-byte
            // score, matching the wire order.
            return MessageActionGameScore(stream.readInt64(true), stream.readInt32(true))
        }

        override val constructor: Int
            get() = 0x92a72876.toInt()
    }

    override val constructor: Int
        get() = 0x92a72876.toInt()

    private val gameId: Long
    private val score: Int

    constructor(gameId: Long, score: Int) {
        this.gameId = gameId
        this.score = score
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(gameId)
        stream.writeInt32(score)
    }


    /**
     * 4 bytes of constructor, 8 of gameId and 4 of score, always 16.
     */
    override val encodedSize: Int get() =
        4 + 8 + 4

    override fun equals(other: Any?): Boolean =
        this === other ||
                other is MessageActionGameScore &&
                gameId == other.gameId &&
                score == other.score


    /**
     * The id hash is scaled by 31 before the score is added, so swapping values between games
     * rarely collides.
     */
    override fun hashCode(): Int =
        gameId.hashCode() * 31 + score

    override fun toString(): String {
        return "MessageActionGameScore(gameId=$gameId, score=$score)"
    }
}
