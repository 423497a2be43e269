/*
 * Builds the request for a page of a chat's messages with unread reactions and decodes its
 * Messages reply. Its layout matches GetUnreadMentions field for field and differs only in the
 * constructor id. The full peer comes first, then offsetId, addOffset, limit, maxId and minId as
 * int32. The companion decodes a body in that order, reading its arguments left to right.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

/**
 * messages.getUnreadReactions: a page of a chat's messages with unread reactions; the reply is a Messages.
 */
data class GetUnreadReactions(
    var peer: InputPeer,
    var offsetId: Int,
    var addOffset: Int,
    var limit: Int,
    var maxId: Int,
    var minId: Int,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = GetUnreadReactions.constructor

    // constructor(4) + five int32 (20), on top of the peer's own size
    override val encodedSize: Int get() = peer.encodedSize + 24

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        stream.writeInt32(offsetId)
        stream.writeInt32(addOffset)
        stream.writeInt32(limit)
        stream.writeInt32(maxId)
        stream.writeInt32(minId)
    }

    /**
     * The reply is read as a whole Messages object with its own constructor, not as this request's
     * body.
     */
    override fun decodeResponse(stream: AbstractSerializedData): Messages = Messages.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<GetUnreadReactions> {
        override val constructor: Int = -396644838

        override fun unsafeDecodeBody(stream: AbstractSerializedData) = GetUnreadReactions(
            InputPeer.unsafeDecodeFull(stream), stream.readInt32(true), stream.readInt32(true),
            stream.readInt32(true), stream.readInt32(true), stream.readInt32(true),
        )
    }
}
