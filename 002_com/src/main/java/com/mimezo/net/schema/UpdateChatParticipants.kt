/*
 * Wraps a ChatParticipants value as an update, and both encoding and decoding hand off entirely to
 * the nested type's full encode and decode.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateChatParticipants(
    var participants: ChatParticipants
): Update {
    /**
     * The extra 4 is this update's own constructor id, added on top of the nested value's full
     * size.
     */
    override val encodedSize: Int get() = participants.encodedSize + 4

    override fun encodeBody(stream: AbstractSerializedData) {
        participants.encodeFull(stream)
    }

    override val constructor: Int get() = 125178264

    companion object: TlMessageDecoder<UpdateChatParticipants> {
        override val constructor: Int get() = 125178264

        override fun unsafeDecodeBody(stream: AbstractSerializedData) = UpdateChatParticipants(
            participants =  ChatParticipants.unsafeDecodeFull(stream)
        )
    }
}
