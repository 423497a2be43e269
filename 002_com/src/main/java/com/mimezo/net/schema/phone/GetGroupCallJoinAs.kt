/*
 * Wraps one peer into a request whose reply is decoded as JoinAsPeers. The peer is written with
 * encodeFull and read back with InputPeer.unsafeDecodeFull, the matching pair of calls.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

class GetGroupCallJoinAs(
    var peer: InputPeer
) : TlFunctionSingleton {
    companion object : TlMessageDecoder<GetGroupCallJoinAs> {
        /**
         * The hex literal is larger than Int.MAX_VALUE, so Kotlin types it as a Long. toInt keeps
         * the low 32 bits, which gives a negative Int with the same bit pattern.
         */
        override val constructor: Int get() = 0xef7c213a.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetGroupCallJoinAs =
            GetGroupCallJoinAs(
                InputPeer.unsafeDecodeFull(stream)
            )
    }

    override val constructor: Int
        get() = Companion.constructor

    override val encodedSize: Int get() =
        4 + with(Tl) { peer.encodedSize() }

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): JoinAsPeers =
        JoinAsPeers.unsafeDecodeFull(stream)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetGroupCallJoinAs) return false

        if (peer != other.peer) return false

        return true
    }

    override fun hashCode(): Int {
        return peer.hashCode()
    }

    override fun toString(): String = "GetGroupCallJoinAs(peer=$peer)"
}
