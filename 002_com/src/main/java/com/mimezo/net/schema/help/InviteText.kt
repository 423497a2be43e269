/*
 * Holds one message string and serializes it as a constructor ID followed by a length-prefixed
 * string padded to a 4-byte boundary. encodedSize predicts the bytes written for the ID plus
 * encodeBody's output. The companion's unsafeDecodeBody reads only the string, so the caller must
 * already have consumed the ID.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class InviteText(
    var message: String
) : TlType, TlMessage {
    override val constructor: Int
        get() = Companion.constructor

    override val encodedSize: Int
        get() {
            var size = 0
            run {
                val value = message
                run {
                    var length = TlString.encodedSize(value)
                    // one-byte length prefix for short strings, four bytes otherwise
                    length += if (length < 254) 1 else 4
                    // The prefixed length is rounded up to a multiple of 4. For example, a value
                    // of size 5 gives 6 with its one-byte prefix, remainder 2, padding 2, so 8
                    // bytes.
                    val remainder = length and 3
                    val padding = if (remainder != 0) 4 - remainder else 0
                    size += padding + length
                }
            }
            // The extra 4 bytes count the constructor ID. With the 8-byte string above, the total
            // is 12.
            return size + 4
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        val message = message
        stream.writeString(message)
    }

    override fun toString() = "InviteText(message=$message)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InviteText) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int = message.hashCode()

    companion object : TlMessageDecoder<InviteText> {
        override val constructor: Int = 0x18cb9f78

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InviteText {
            val message: String
            run {
                // The !! turns a null read into a NullPointerException, so no instance is ever
                // built with a null message.
                message = stream.readString(true)!!
            }
            return InviteText(message)
        }
    }
}
