/*
 * Carries a typing notice in a chat: a 64-bit chat id, then a Peer, then a SendMessageAction, each
 * written with its own full encoding and read back in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateChatUserTyping(
    var chatId: Long,
    var fromId: Peer,
    var action: SendMessageAction
): Update {
    /**
     * Counts 8 bytes for chatId, the two nested sizes and 4 for the constructor id.
     */
    override val encodedSize: Int get() = 8 + fromId.encodedSize + action.encodedSize + 4

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(chatId)
        fromId.encodeFull(stream)
        action.encodeFull(stream)
    }

    override val constructor: Int get() = -2092401936

    companion object: TlMessageDecoder<UpdateChatUserTyping> {
        override val constructor: Int get() = -2092401936

        override fun unsafeDecodeBody(stream: AbstractSerializedData) = UpdateChatUserTyping(
            chatId =  stream.readInt64(true),
            fromId = Peer.unsafeDecodeFull(stream),
            action = SendMessageAction.unsafeDecodeFull(stream)
        )
    }
}
