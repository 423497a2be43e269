/*
 * A chat action holding one channel id, written as an int64 after the constructor id; the
 * companion decoder reads it back, and both places repeat the same id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class MessageActionChatMigrateTo(var channelId: Long) : MessageAction {
    override val constructor: Int
        get() = 0xe103_7f92.toInt()

    override val encodedSize: Int
        get() {
            // Four bytes for the constructor id plus eight for channelId.
            return 12
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(this.channelId)
    }

    companion object : TlMessageDecoder<MessageActionChatMigrateTo> {
        override val constructor: Int = 0xe103_7f92.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionChatMigrateTo {
            return MessageActionChatMigrateTo(channelId = stream.readInt64(true))
        }
    }
}
