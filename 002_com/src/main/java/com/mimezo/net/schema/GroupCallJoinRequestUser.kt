/*
 * Encodes and decodes a group-call join request made up of one peer and an int date. The body
 * holds the full peer and then the date, and the decoder reads them back in that order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class GroupCallJoinRequestUser(
    var peer: Peer,
    var date: Int
) : GroupCallJoinRequest {
    override val constructor: Int get() = 0x2c0e4f02

    /**
     * This adds a fixed 8 bytes to the peer's size, and encodeBody itself writes only 4 of them,
     * the date.
     */
    override val encodedSize: Int get() {
        return peer.encodedSize + 8
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        stream.writeInt32(date)
    }

    companion object : TlMessageDecoder<GroupCallJoinRequestUser> {
        override val constructor: Int get() = 0x2c0e4f02

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GroupCallJoinRequestUser {
            val peer = Peer.unsafeDecodeFull(stream)
            val date = stream.readInt32(true)
            return GroupCallJoinRequestUser(peer, date)
        }
    }
}
