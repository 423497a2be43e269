/*
 * Encodes and decodes a request for one message's reactions list; its response is read as
 * MessageReactionsList. The reaction and offset strings are optional. The encoder sets bit 0 or
 * bit 1 of a leading flags word for each non-null one and writes only those strings. The companion
 * decoder reads the flags first to learn which strings follow. Both directions use the order
 * flags, peer, id, reaction, offset, limit.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

data class GetMessageReactionsList(
    var peer: InputPeer,
    var id: Int,
    var reaction: String?,
    var offset: String?,
    var limit: Int
):TlFunctionSingleton {
    companion object:TlMessageDecoder<GetMessageReactionsList>{
        override val constructor
            get() = -521245833
        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetMessageReactionsList {
            val readInt32 = stream.readInt32(true)
            // Bit 0 marks a present reaction and bit 1 a present offset; any other set bits are
            // ignored.
            val group0 = readInt32 and 1 != 0
            val group1 = readInt32 and 2 != 0
            val peer =  InputPeer.unsafeDecodeFull(stream)
            val id = stream.readInt32(true)
            val reaction = if (group0) stream.readString(true) else null
            val offset = if (group1) stream.readString(true) else null
            val limit = stream.readInt32(true)
            return GetMessageReactionsList(
                peer = peer,
                id = id,
                reaction = reaction,
                offset = offset,
                limit = limit
            )
        }

    }

    override fun encodeBody(stream: AbstractSerializedData) {
        val sgroup0 = reaction != null
        val sgroup1 = offset != null
        var result = 0
       // The flags come from the same null checks that later decide which strings are written, so
       // the header matches the body.
       if(sgroup0)
            result += 1
       if(sgroup1)
            result += 2
        stream.writeInt32(result)
        peer.encodeFull(stream)
        stream.writeInt32(id)
        if(reaction!=null)
            stream.writeString(reaction!!)
        if(offset!=null)
            stream.writeString(offset!!)
        stream.writeInt32(limit)
    }

    override val encodedSize: Int get() {
        var result = encodedStringSize(reaction)
        // The two 8s add 16 fixed bytes for the int words around the peer, while a null string
        // adds nothing.
        result += 8
        result += encodedStringSize(offset)
        result += peer.encodedSize
        result += 8
        return result
    }

    // Size of an optional string on the wire: length prefix plus trailing padding term
    private fun encodedStringSize(value: String?): Int {
        if (value == null)
            return 0
        var size = TlString.encodedSize(value)
        // Example: a size of 5 gets a 1-byte prefix, making 6, then 2 padding bytes, making 8. A
        // size of 300 gets a 4-byte prefix, making 304, which is already a multiple of 4.
        size += if (size < 254) 1 else 4
        val pad = size and 3
        return size + if (pad == 0) 0 else 4 - pad
    }

    override val constructor: Int
        get() = -521245833
    override fun decodeResponse(stream: AbstractSerializedData): MessageReactionsList {
        return MessageReactionsList.unsafeDecodeFull(stream)
    }
}
