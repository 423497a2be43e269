/*
 * Represents a send-message action holding a single emoticon string. The instance writes that
 * string and sizes it with the same prefix-and-padding rule as SendMessageEmojiInteraction. The
 * companion reads it back into a new object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class SendMessageEmojiInteractionSeen(
    val emoticon: String
) : SendMessageAction {
    override val constructor: Int = 0xb665902e.toInt()

    override val encodedSize: Int
        get() {
            val emoticonSize = if (emoticon != null) {
                val s = emoticon
                // length prefix: one byte below 254, four bytes otherwise
                var len = TlString.encodedSize(s)
                len += if (len < 254) 1 else 4
                val rest = len and 3
                val padding = if (rest == 0) 0 else 4 - rest
                // Pads the prefixed length to a multiple of four; for example, 254 bytes take a
                // four-byte prefix, giving 258, and 2 padding bytes then make 260.
                padding + len
            } else 0
            return Int.SIZE_BYTES + emoticonSize
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(emoticon)
    }

    companion object : TlMessageDecoder<SendMessageEmojiInteractionSeen> {
        override val constructor: Int = 0xb665902e.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SendMessageEmojiInteractionSeen {
            val emoticon = stream.readString(true)
            // The !! throws if readString yields null.
            return SendMessageEmojiInteractionSeen(emoticon!!)
        }
    }
}
