/*
 * Represents a send-message action carrying an emoticon, a message ID and a nested DataJSON value.
 * The instance writes these three fields in a fixed order and computes their encoded size. The
 * companion reads them back in that same order and builds a new object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class SendMessageEmojiInteraction(
    var emoticon: String,
    var msgId: Int,
    var interaction: DataJSON
) : SendMessageAction {
    constructor() : this("", 0, DataJSON())

    override val constructor: Int = 0x25972bcb

    override val encodedSize: Int
        get() {
            val emoticonSize = if (emoticon != null) {
                val s = emoticon
                // length prefix: one byte below 254, four bytes otherwise
                var len = TlString.encodedSize(s)
                len += if (len < 254) 1 else 4
                val rest = len and 3
                val padding = if (rest == 0) 0 else 4 - rest
                // Worked example: if TlString.encodedSize returns 5, the one-byte prefix makes 6,
                // 6 and 3 is 2, so 2 padding bytes bring the total to 8.
                padding + len
            } else 0
            // The total is the constructor ID, the padded emoticon, the four-byte msgId and the
            // size the nested value reports.
            return Int.SIZE_BYTES + emoticonSize + Int.SIZE_BYTES + (interaction?.encodedSize ?: 0)
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(emoticon)
        stream.writeInt32(msgId)
        interaction.encodeFull(stream)
    }

    companion object : TlMessageDecoder<SendMessageEmojiInteraction> {
        override val constructor: Int = 0x25972bcb

        /**
         * The reads must stay in the order encodeBody writes the fields; the !! throws if
         * readString yields null.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): SendMessageEmojiInteraction {
            val emoticon = stream.readString(true)
            val msgId = stream.readInt32(true)
            val interaction = DataJSON.unsafeDecodeFull(stream)
            return SendMessageEmojiInteraction(emoticon!!, msgId, interaction)
        }
    }
}
