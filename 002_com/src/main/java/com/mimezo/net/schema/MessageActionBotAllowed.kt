/*
 * Holds a message action with one domain string and converts it to and from the TL wire form.
 * encodeBody writes only the string, encodedSize adds 4 bytes for the constructor id that
 * encodeBody does not write, and the companion decoder reads the same body back.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class MessageActionBotAllowed(
    @JvmField var domain: String
) : MessageAction {

    override val constructor: Int
        get() = 0xabe9affe.toInt()

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(domain)
    }

    override val encodedSize: Int
        get() {
            // constructor id plus the string with its length prefix and padding
            val value: String? = domain
            var stringSize = 0
            if (value != null) {
                var length = TlString.encodedSize(value)
                // Lengths under 254 take a one-byte prefix and longer ones take four; for example,
                // 5 becomes 6 and is padded by 2 to 8.
                if (length < 254) length++ else length += 4
                val remainder = length and 3
                if (remainder != 0) {
                    stringSize = 4 - remainder
                }
                stringSize += length
            }
            return 4 + stringSize
        }

    companion object : TlMessageDecoder<MessageActionBotAllowed> {
        override val constructor: Int
            get() = 0xabe9affe.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionBotAllowed {
            val domain: String? = stream.readString(true)
            return MessageActionBotAllowed(domain!!)
        }
    }
}
