/*
 * Holds a participant's user id, inviter id and date, which encodeBody writes and the companion's
 * unsafeDecodeBody reads in the same fixed order, so the two must change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class ChatParticipantItem(
    override var userId: Long,
    var inviterId: Long,
    var date: Int,
) : ChatParticipant {
    /**
     * The no-argument constructor sets every field to zero.
     */
    constructor() : this(0, 0, 0)

    override val constructor: Int = -1070776313
    /**
     * A 4-byte constructor, two 8-byte ids and a 4-byte date make 24 bytes.
     */
    override val encodedSize: Int = (32 + 64 + 64 + 32) / 8

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(userId)
        stream.writeInt64(inviterId)
        stream.writeInt32(date)
    }

    companion object : TlMessageDecoder<ChatParticipantItem> {
        override val constructor: Int = -1070776313

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChatParticipantItem {
            val userId = stream.readInt64(true)
            val inviterId = stream.readInt64(true)
            val date = stream.readInt32(true)
            return ChatParticipantItem(userId, inviterId, date)
        }
    }
}
