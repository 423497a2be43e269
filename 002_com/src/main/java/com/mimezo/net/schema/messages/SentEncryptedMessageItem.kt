/*
 * Holds the single-date variant of SentEncryptedMessage, written and read as one 32-bit integer
 * after its constructor number.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class SentEncryptedMessageItem(val date: Int): SentEncryptedMessage {
    override val constructor: Int get() = 1443858741

    /**
     * Eight is the 4-byte date plus 4 more, matching the extra 4 that the other sizes here add to
     * their bodies.
     */
    override val encodedSize: Int get() = 8

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(this.date)
    }

    companion object : TlMessageDecoder<SentEncryptedMessageItem> {
        override val constructor: Int get() = 1443858741

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SentEncryptedMessageItem {
            val date = stream.readInt32(true)

            return SentEncryptedMessageItem(date)
        }
    }
}
