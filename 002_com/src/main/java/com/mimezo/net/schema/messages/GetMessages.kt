/*
 * Encodes a request holding a peer and a list of message references, and decodes its response as
 * Messages. encodeBody writes the peer, then a vector header of constructor and count, then each
 * element in full. The companion decoder reads them back in the same order, decoding every element
 * as InputMessage.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputMessage
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

data class GetMessages(
    var peer: InputPeer,
    var id: ArrayList<TlMessage>
):TlFunctionSingleton {
    companion object:TlMessageDecoder<GetMessages>{
        override val constructor
            get() = 2096953366
        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetMessages {
            val peer =  InputPeer.unsafeDecodeFull(stream)
            // Vector constructor id
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261)
                // A mismatched vector header throws and lists the one expected constructor.
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            val count = stream.readInt32(true)
            // The capacity is capped at one element per 4 remaining bytes, and at 0 for a negative
            // count. The loop still runs count times, or not at all when count is negative.
            val id = ArrayList<TlMessage>(count.coerceIn(0, stream.remaining() / 4))
            for (i in 0 until count)
                id.add(InputMessage.unsafeDecodeFull(stream) as TlMessage)
            return GetMessages(
                peer = peer,
                id = id
            )
        }

    }

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        stream.writeInt32(481674261)
        stream.writeInt32(id.size)
        for (message in id)
            message.encodeFull(stream)
    }

    override val encodedSize: Int get() {
        var result = 0
        result += peer.encodedSize
        result += 4
        // Together, 4 and 8 cover the vector constructor and count words plus one further 4-byte
        // word. Each element then adds its own full encoded size.
        result += 8
        for (message in id)
            result += message.encodedSize
        return result
    }

    override val constructor: Int
        get() = 2096953366
    override fun decodeResponse(stream: AbstractSerializedData): Messages {
        return Messages.unsafeDecodeFull(stream)
    }
}
