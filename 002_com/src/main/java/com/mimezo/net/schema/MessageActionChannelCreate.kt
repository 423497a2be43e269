/*
 * Holds a message action with one title string and converts it to and from the TL wire form. The
 * companion decoder reads the string that encodeBody writes, and encodedSize predicts those bytes
 * plus the 4-byte constructor id, which encodeBody itself does not write.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class MessageActionChannelCreate(
    @JvmField var title: String
) : MessageAction {

    override val constructor: Int
        get() = 0x95d2ac92.toInt()

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(title)
    }

    override val encodedSize: Int
        get() {
            // constructor id plus the string with its length prefix and padding
            val value: String? = title
            var stringSize = 0
            if (value != null) {
                var length = TlString.encodedSize(value)
                // For example, an encoded length of 300 gets a 4-byte prefix to make 304, which is
                // already a multiple of 4, so no padding is added.
                if (length < 254) length++ else length += 4
                val remainder = length and 3
                if (remainder != 0) {
                    stringSize = 4 - remainder
                }
                stringSize += length
            }
            return 4 + stringSize
        }

    companion object : TlMessageDecoder<MessageActionChannelCreate> {
        override val constructor: Int
            get() = 0x95d2ac92.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionChannelCreate {
            val title: String? = stream.readString(true)
            return MessageActionChannelCreate(title!!)
        }
    }
}
