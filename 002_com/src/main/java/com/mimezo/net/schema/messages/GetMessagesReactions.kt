/*
 * Encodes a request for reactions on several messages of one peer, sent as the peer followed by a
 * vector of 32-bit message ids; its response is decoded as Updates. The companion decoder reads
 * the same layout back and throws on any vector header other than the expected constructor.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

data class GetMessagesReactions(
    var peer: InputPeer,
    var id: ArrayList<Int>
):TlFunctionSingleton {
    companion object:TlMessageDecoder<GetMessagesReactions>{
        override val constructor
            get() = -1950707482
        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetMessagesReactions {
            val peer =  InputPeer.unsafeDecodeFull(stream)
            // Vector constructor id
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261)
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
            val count = stream.readInt32(true)
            // Each id takes 4 bytes, so the capacity is capped at the remaining bytes divided by
            // 4. A negative count yields an empty list because the loop does not run.
            val id = ArrayList<Int>(count.coerceIn(0, stream.remaining() / 4))
            for (i in 0 until count)
                id.add(stream.readInt32(true))
            return GetMessagesReactions(
                peer = peer,
                id = id
            )
        }

    }

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        stream.writeInt32(481674261)
        stream.writeInt32(id.size)
        for (messageId in id)
            stream.writeInt32(messageId)
    }

    override val encodedSize: Int get() {
        var result = 0
        result += peer.encodedSize
        result += 4
        result += 8
        // Example: with three ids, the fixed part is 12 bytes and the ids add 12 more, for 24 plus
        // the peer's size.
        result += 4 * id.size
        return result
    }

    override val constructor: Int
        get() = -1950707482
    override fun decodeResponse(stream: AbstractSerializedData): Updates {
        return Updates.unsafeDecodeFull(stream)
    }
}
