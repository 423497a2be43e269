/*
 * Carries a peer plus a list of int32 message ids and converts them to and from the binary stream.
 * encodeBody writes the peer and then a vector header followed by the ids. The companion decoder
 * reads the same fields back in that order, and rejects a wrong vector header or a negative count.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

data class UpdateDeleteScheduledMessages(
    var peer: Peer,
    val messages: ArrayList<Int>,
) : Update {

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        // vector of int32: constructor, count, items
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(messages.size)
        for (message in messages) {
            stream.writeInt32(message)
        }
    }

    override val constructor: Int get() = 0x90866cee.toInt()

    override val encodedSize: Int get() {
        var result = 0
        result += 4
        result += peer.encodedSize
        // The 8 bytes cover the vector constructor and the count, so 3 ids add 8 + 12 = 20 bytes
        // on top of the leading 4 and the peer's own size.
        result += 8 + 4 * messages.size
        return result
    }

    companion object : TlMessageDecoder<UpdateDeleteScheduledMessages> {
        override val constructor: Int get() = 0x90866cee.toInt()

        @Throws(UnknownConstructor::class, IOException::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateDeleteScheduledMessages {
            val peer = Peer.unsafeDecodeFull(stream)
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 0x1cb5c415) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
            }
            val count = stream.readInt32(true)
            // Only a negative count is refused; a count of zero decodes to an empty list.
            if (count < 0) {
                throw IOException("Invalid vector size: $count")
            }
            val messages = ArrayList<Int>()
            for (i in 0 until count) {
                messages.add(stream.readInt32(true))
            }
            return UpdateDeleteScheduledMessages(
                peer = peer,
                messages = messages
            )
        }
    }

    /**
     * The no-argument form starts with PeerNull and an empty id list.
     */
    constructor() : this(
        peer = PeerNull,
        messages = arrayListOf()
    )
}
