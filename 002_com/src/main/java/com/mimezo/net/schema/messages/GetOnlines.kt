/*
 * Wraps a single peer into a request whose reply is read as ChatOnlines. The body is only the
 * peer's own full encoding, and decoding reads it back the same way.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.ChatOnlines
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData

public data class GetOnlines(
    public var peer: InputPeer = InputPeerNull,
) : TlFunctionSingleton {

    override val constructor: Int
        get() = 1848369232

    public override val encodedSize: Int get() {
        var size = 0
        size += peer.encodedSize
        // Adds 4 bytes beyond the peer's size that encodeBody never writes, the width of one
        // constructor word.
        size += 4
        return size
    }

    public override fun encodeBody(stream: AbstractSerializedData): Unit {
        peer.encodeFull(stream)
    }

    public override fun decodeResponse(stream: AbstractSerializedData): ChatOnlines =
            ChatOnlines.unsafeDecodeFull(stream)

    public companion object : TlMessageDecoder<GetOnlines> {
        public override val constructor: Int
            get() = 1848369232

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): GetOnlines {
            val peer = InputPeer.unsafeDecodeFull(stream)
            return GetOnlines(peer)
        }
    }
}
