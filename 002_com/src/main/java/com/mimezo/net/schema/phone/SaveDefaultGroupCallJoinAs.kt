/*
 * Encodes the request that sets which peer joins a chat's group calls and decodes its Bool reply.
 * The body is two full InputPeer objects: the chat first, then joinAs.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

/**
 * phone.saveDefaultGroupCallJoinAs: the peer to join a chat's group calls as; the reply is a
 * Bool.
 */
data class SaveDefaultGroupCallJoinAs(
    var peer: InputPeer,
    var joinAs: InputPeer,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = SaveDefaultGroupCallJoinAs.constructor

    // the 4 is this function's own constructor
    override val encodedSize: Int get() = peer.encodedSize + 4 + joinAs.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        joinAs.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<SaveDefaultGroupCallJoinAs> {
        override val constructor: Int = 1465786252

        override fun unsafeDecodeBody(stream: AbstractSerializedData) =
            SaveDefaultGroupCallJoinAs(InputPeer.unsafeDecodeFull(stream), InputPeer.unsafeDecodeFull(stream))
    }
}
