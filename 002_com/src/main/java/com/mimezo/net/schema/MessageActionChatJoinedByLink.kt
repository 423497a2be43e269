/*
 * A chat action whose only field, inviterId, is written as one int64 after the constructor id and
 * read back by the companion decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class MessageActionChatJoinedByLink(var inviterId: Long) : MessageAction {
    override val constructor: Int
        get() = 0x0312_24c3

    override val encodedSize: Int
        get() {
            // Four bytes for the constructor id plus eight for inviterId.
            return 12
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(this.inviterId)
    }

    companion object : TlMessageDecoder<MessageActionChatJoinedByLink> {
        override val constructor: Int = 0x0312_24c3

        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionChatJoinedByLink {
            return MessageActionChatJoinedByLink(inviterId = stream.readInt64(true))
        }
    }
}
