/*
 * Holds a message action with a title and a Long chat id, serialized in that order. encodeBody
 * writes the title and then the 8-byte id, the companion decoder reads them in the same order, and
 * encodedSize sums the padded string, the id and the 4-byte constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class MessageActionChannelMigrateFrom(
    @JvmField var title: String,
    @JvmField var chatId: Long
) : MessageAction {

    override val constructor: Int
        get() = 0xea3948e9.toInt()

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(title)
        stream.writeInt64(chatId)
    }

    override val encodedSize: Int
        get() {
            // string with its length prefix and padding
            val value: String? = title
            var stringSize = 0
            if (value != null) {
                var length = TlString.encodedSize(value)
                // The string prefix is one byte when the encoded length is below 254 and four
                // bytes otherwise; for example, 2 bytes become 3 and are padded by 1 to 4, so the
                // total is 16.
                if (length < 254) length++ else length += 4
                val remainder = length and 3
                if (remainder != 0) {
                    stringSize = 4 - remainder
                }
                stringSize += length
            }
            // constructor id and the Long chat id
            return stringSize + 12
        }

    companion object : TlMessageDecoder<MessageActionChannelMigrateFrom> {
        override val constructor: Int
            get() = 0xea3948e9.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionChannelMigrateFrom {
            val title: String? = stream.readString(true)
            val chatId: Long = stream.readInt64(true)
            return MessageActionChannelMigrateFrom(title!!, chatId)
        }
    }
}
