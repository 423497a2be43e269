/*
 * Builds a request carrying one InputPeer, whose full encoding forms the whole body. The reply is
 * read as Bool. encodedSize adds the 4-byte constructor to the peer's size. The no-argument
 * constructor fills id with InputPeerNull, and the decoder rebuilds the request from one
 * InputPeer.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData

data class Block(
    var id: InputPeer
): TlFunctionSingleton {
    override val constructor: Int = 1758204945

    override val encodedSize: Int get() {
        // 4 is the constructor word, since encodeBody writes only the peer.
        var result = 4
        result += id.encodedSize
        return result
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        id.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        // The reply has its own constructor and is decoded as Bool, not as a Block.
        return Bool.unsafeDecodeFull(stream)
    }

    constructor() : this(
            InputPeerNull
    )

    @Suppress("MemberVisibilityCanBePrivate", "UNCHECKED_CAST", "LocalVariableName")
    companion object : TlMessageDecoder<Block> {
        override val constructor: Int = 1758204945

        override fun unsafeDecodeBody(stream: AbstractSerializedData): Block {
            val _id = InputPeer.unsafeDecodeFull(stream)
            return Block(
                    id = _id
            )
        }
    }
}
