/*
 * A chat action holding a title, written as one string after the constructor id; encodedSize
 * recomputes the prefixed and padded length to match what writeString emits.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class MessageActionChatEditTitle(var title: String) : MessageAction {
    override val constructor: Int
        get() = 0xb5a1_ce5a.toInt()

    override val encodedSize: Int
        get() {
            // String bytes plus length prefix, then alignment padding
            var size = TlString.encodedSize(this.title)
            // Adds a one-byte length prefix for sizes under 254, otherwise four bytes.
            size += if (size < 254) 1 else 4
            val remainder = size and 3
            val padding = if (remainder != 0) 4 - remainder else 0
            // Adds 4 for the constructor id; for example, if TlString.encodedSize gives 5, size
            // becomes 6, padding is 2, and the total is 12.
            return 4 + size + padding
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(this.title)
    }

    companion object : TlMessageDecoder<MessageActionChatEditTitle> {
        override val constructor: Int = 0xb5a1_ce5a.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionChatEditTitle {
            // The !! throws if readString returns null.
            return MessageActionChatEditTitle(title = stream.readString(true)!!)
        }
    }
}
