/*
 * Builds the request for a page of a chat's history. encodeBody writes the peer with its
 * constructor, then the six int32 bounds and the 64-bit hash, and decodeResponse turns the
 * server's reply into Messages. The companion's decoder reads those fields positionally in the
 * same order, so the constructor-call argument order must match the write order.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

/**
 * messages.getHistory: a page of a chat's history; the reply is a Messages.
 */
data class GetHistory(
    var peer: InputPeer,
    var offsetId: Int,
    var offsetDate: Int,
    var addOffset: Int,
    var limit: Int,
    var maxId: Int,
    var minId: Int,
    var hash: Long,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = GetHistory.constructor

    // constructor(4) + six int32 (24) + hash(8), on top of the peer's own size
    override val encodedSize: Int get() = peer.encodedSize + 36

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        stream.writeInt32(offsetId)
        stream.writeInt32(offsetDate)
        stream.writeInt32(addOffset)
        stream.writeInt32(limit)
        stream.writeInt32(maxId)
        stream.writeInt32(minId)
        stream.writeInt64(hash)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Messages = Messages.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<GetHistory> {
        override val constructor: Int = 1143203525

        // Arguments are evaluated left to right, so each readInt32 lands on offsetId, offsetDate,
        // addOffset, limit, maxId and minId in turn.
        override fun unsafeDecodeBody(stream: AbstractSerializedData) = GetHistory(
            InputPeer.unsafeDecodeFull(stream), stream.readInt32(true), stream.readInt32(true),
            stream.readInt32(true), stream.readInt32(true), stream.readInt32(true), stream.readInt32(true),
            stream.readInt64(true),
        )
    }
}
