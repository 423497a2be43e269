/*
 * A chat action holding one user id, written as an int64 after the constructor id; the companion
 * decoder reads that same int64 back, and its id must match the instance getter's.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class MessageActionChatDeleteUser(var userId: Long) : MessageAction {
    override val constructor: Int
        get() = 0xa43f_30cc.toInt()

    override val encodedSize: Int
        get() {
            // Four bytes for the constructor id plus eight for the int64 userId.
            return 12
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(this.userId)
    }

    companion object : TlMessageDecoder<MessageActionChatDeleteUser> {
        override val constructor: Int = 0xa43f_30cc.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionChatDeleteUser {
            return MessageActionChatDeleteUser(userId = stream.readInt64(true))
        }
    }
}
