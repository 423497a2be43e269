/*
 * Represents one high-score entry of position, user id and score, serialized as int, long, int.
 * encodeBody and the companion decoder must keep that same order, because the stream carries no
 * field names.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

//highScore#73a379eb pos:int user_id:long score:int = HighScore;
public class HighScore(
    public val pos: Int,
    public val userId: Long,
    public val score: Int,
) : TlMessage {
    override val constructor: Int
        get() = HighScore.constructor

    /**
     * Totals 20 bytes: 16 for the three fields plus one leading word that encodeBody does not
     * write.
     */
    override val encodedSize: Int
        get() =
        4+4+8+4

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(pos)

        stream.writeInt64(userId)

        stream.writeInt32(score)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is HighScore) return false

        if (pos != other.pos) return false
        if (userId != other.userId) return false
        if (score != other.score) return false

        return true
    }

    /**
     * Combines the fields with the multiplier 31, so equal entries get equal hashes.
     */
    override fun hashCode(): Int {
        var result = pos
        result = 31 * result + userId.hashCode()
        result = 31 * result + score
        return result
    }

    public override fun toString(): String =
    "HighScore(pos=$pos, userId=$userId, score=$score)"

    public companion object : TlMessageDecoder<HighScore> {
        public override val constructor: Int
            get() = 1940093419

        /**
         * Reads the fields in encodeBody's order: pos, then userId, then score.
         */
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): HighScore {
            val pos = stream.readInt32(true)
            val userId = stream.readInt64(true)
            val score = stream.readInt32(true)

            return HighScore(pos, userId, score)
        }
    }
}
