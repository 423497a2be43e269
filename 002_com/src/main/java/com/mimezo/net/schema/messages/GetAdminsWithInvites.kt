/*
 * Defines a request that carries a single peer and is answered with a ChatAdminsWithInvites reply.
 * encodedSize counts 4 bytes on top of the peer's own size, and encodeBody writes only the peer.
 * The companion object reads that same body back into a new instance. The instance and the
 * companion report the same constructor value.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData

class GetAdminsWithInvites
(
    var peer: InputPeer,
): TlFunctionSingleton
{
    // The no-argument form fills peer with InputPeerNull, so an instance always has a peer to
    // encode.
    constructor():
            this(peer = InputPeerNull)
    override val encodedSize: Int get() {
        val _calcSizeOnly = Tl

        // The result grows with the peer: a peer whose encodedSize is 12 gives 16.
        return 4 + peer.encodedSize
    }
    override fun encodeBody(stream: AbstractSerializedData)
    {
        peer.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): ChatAdminsWithInvites
    {
        return ChatAdminsWithInvites.unsafeDecodeFull(stream)
    }



    companion object: TlMessageDecoder<GetAdminsWithInvites>
    {
        override val constructor get() = 0x3920e6ef
        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetAdminsWithInvites
        {
            // The peer is read with unsafeDecodeFull, so the peer type is chosen from the stream
            // rather than fixed.
            val _result_peer = InputPeer.unsafeDecodeFull(stream)

            val _returnValue = GetAdminsWithInvites(
                peer = _result_peer,
            )
            return _returnValue
        }

    }

    override val constructor get() = 0x3920e6ef
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is GetAdminsWithInvites) return false
        if (peer != other.peer) return false
        return true
    }

    override fun hashCode(): Int
    {
        // The hash depends on peer alone, matching equals.
        return 0   + peer.hashCode()
    }

    override fun toString(): String{
        return "GetAdminsWithInvites(peer=$peer)"
    }
}
