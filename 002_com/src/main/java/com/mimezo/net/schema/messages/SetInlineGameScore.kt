/*
 * Encodes and decodes SetInlineGameScore, which names its message with an InputBotInlineMessageID
 * instead of a peer and message id, and reads the reply as a Bool. Two Booleans share one flags
 * word written first, and the remaining fields follow in a fixed order that decoding repeats.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputBotInlineMessageID
import com.mimezo.net.schema.InputUser
import com.mimezo.tgnet.AbstractSerializedData

data class SetInlineGameScore(
    private var editMessage: Boolean,
    private var force: Boolean,
    private var id: InputBotInlineMessageID,
    private var userId: InputUser,
    private var score: Int,
): TlFunctionSingleton {
    override val constructor: Int get() = 363700068

    override val encodedSize: Int get() {
        return Tl {
            // Extra 4, 4 for flags, the message ID and user at their own sizes, and 4 for score.
            4 + 4 + id.encodedSize + userId.encodedSize + 4
        }
    }

    override fun encodeBody(stream: AbstractSerializedData) = Tl {
        var flags = 0

        // With editMessage true and force false, flags is 1; with both true it is 3.
        flags = flags or ((if (editMessage) 1 else 0).shl(0))
        flags = flags or ((if (force) 1 else 0).shl(1))
        stream.writeInt32(flags)
        id.encodeFull(stream)
        userId.encodeFull(stream)
        stream.writeInt32(score)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<SetInlineGameScore> {
        override val constructor: Int get() = 363700068

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SetInlineGameScore {
            val flags = stream.readInt32(true)
            // Each Boolean is true when its bit is set, whatever the other bits hold.
            val editMessage = (flags and (1.shl(0))) != 0
            val force = (flags and (1.shl(1))) != 0
            val id = InputBotInlineMessageID.unsafeDecodeFull(stream)
            val userId = InputUser.unsafeDecodeFull(stream)
            val score = stream.readInt32(true)

            return SetInlineGameScore(editMessage, force, id, userId, score)
        }
    }
}
