package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

/**
 * messages.getMessageEditData: whether a message's caption may be edited; the reply is a
 * MessageEditData.
 */
data class GetMessageEditData(
    var peer: InputPeer,
    var id: Int,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = GetMessageEditData.constructor

    // constructor(4) + id(4), on top of the peer's own size
    override val encodedSize: Int get() = peer.encodedSize + 8

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        stream.writeInt32(id)
    }

    override fun decodeResponse(stream: AbstractSerializedData): MessageEditData = MessageEditData.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<GetMessageEditData> {
        override val constructor: Int = -39416522

        override fun unsafeDecodeBody(stream: AbstractSerializedData) =
            GetMessageEditData(InputPeer.unsafeDecodeFull(stream), stream.readInt32(true))
    }
}
