/*
 * Encodes a request made of a peer followed by one int message id, and decodes its response as a
 * bare vector of 64-bit values. The companion decoder reads the peer and id back in the same order
 * that encodeBody writes them.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.vector.TlVectorOfLong
import com.mimezo.tgnet.AbstractSerializedData

data class GetMessageReadParticipants(
    var peer: InputPeer,
    var msgId: Int
):TlFunctionSingleton {
    companion object:TlMessageDecoder<GetMessageReadParticipants>{
        override val constructor
            get() = 745510839
        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetMessageReadParticipants {
            val peer =  InputPeer.unsafeDecodeFull(stream)
            val msgId = stream.readInt32(true)
            return GetMessageReadParticipants(
                peer = peer,
                msgId = msgId
            )
        }

    }

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        stream.writeInt32(msgId)
    }

    override val encodedSize: Int get() {
        var result = 0
        result += peer.encodedSize
        result += 8
        return result
    }

    override val constructor: Int
        get() = 745510839
    override fun decodeResponse(stream: AbstractSerializedData): TlVectorOfLong {
        // Vector constructor id
        val vectorConstructor = stream.readInt32(true)
        // Only the vector constructor is accepted here, and anything else throws
        // UnknownConstructor with an empty list of expected ids.
        if (vectorConstructor != 481674261)
            throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
        val count = stream.readInt32(true)
        // The capacity is capped at the remaining bytes divided by 8, so a huge count cannot
        // preallocate beyond the data, and a negative count gives capacity 0. The loop still reads
        // count elements, or none when count is negative.
        val result = TlVectorOfLong(count.coerceIn(0, stream.remaining() / 8))
        for (i in 0 until count)
            result.add(stream.readInt64(true))
        return result
    }
}
