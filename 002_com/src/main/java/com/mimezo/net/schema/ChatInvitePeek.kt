/*
 * Serializes and parses the chatInvitePeek TL object: a full Chat followed by the expires integer,
 * decoded in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/** `chatInvitePeek#61695cb0 chat:Chat expires:int` */
data class ChatInvitePeek(
    val chat: Chat,
    val expires: Int,
) : ChatInvite {

    override val constructor: Int get() = 0x61695cb0

    override fun encodeBody(stream: AbstractSerializedData) = with(stream) {
        chat.encodeFull(this)
        writeInt32(expires)
    }

    /**
     * Besides the chat's own size, this counts 8 fixed bytes, 4 of which are the expires integer.
     */
    override val encodedSize: Int get() =
        chat.encodedSize + 8

    companion object : TlMessageDecoder<ChatInvitePeek> {
        override val constructor: Int get() = 0x61695cb0

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChatInvitePeek =
            ChatInvitePeek(
                chat = Chat.unsafeDecodeFull(stream),
                expires = stream.readInt32(true),
            )
    }
}
