/*
 * Represents a game inline-bot message whose only content is an optional reply markup, flagged by
 * bit 2 of a leading flags word. encodeBody sets that bit and writes the markup only when it is
 * present. The companion decoder reads the markup only when the bit is set.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

//inputBotInlineMessageGame#4b425864 flags:# reply_markup:flags.2?ReplyMarkup = InputBotInlineMessage;
public class InputBotInlineMessageGame(
    public val replyMarkup: ReplyMarkup?,
) : InputBotInlineMessage {
    override val constructor: Int
        get() = InputBotInlineMessageGame.constructor

    override val encodedSize: Int
        get() {
        // Gives 8 bytes when markup is absent: an extra leading word plus the flags.
        return 4+4+
        (replyMarkup?.encodedSize ?: 0)
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Setting bit 2 gives a flags value of 4 with markup and 0 without.
        val _flags = if (replyMarkup != null) (1 shl 2) else 0
        stream.writeInt32(_flags)

        if (_flags != 0) replyMarkup!!.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is InputBotInlineMessageGame) return false

        if (replyMarkup != other.replyMarkup) return false

        return true
    }

    override fun hashCode(): Int {
        var result = replyMarkup.hashCode()
        return result
    }

    public override fun toString(): String =
    "InputBotInlineMessageGame(replyMarkup=$replyMarkup)"

    /**
     * The decoder is typed to the InputBotInlineMessage interface, while unsafeDecodeBody returns
     * the concrete class.
     */
    public companion object : TlMessageDecoder<InputBotInlineMessage> {
        public override val constructor: Int
            get() = 1262639204

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): InputBotInlineMessageGame {
            var _flags = stream.readInt32(true)
            val replyMarkup =
            if(_flags and (1 shl 2)!=0)ReplyMarkup.unsafeDecodeFull(stream)
            else null

            return InputBotInlineMessageGame(replyMarkup)
        }
    }
}
