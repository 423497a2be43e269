/*
 * Describes a request that carries a single notify peer and reads a PeerNotifySettings reply. The
 * body is only the peer, written with its own constructor. So encodedSize is the peer's size plus
 * the request's constructor word, and unsafeDecodeBody reads the peer back the same way.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputNotifyPeer
import com.mimezo.net.schema.InputNotifyPeerNull
import com.mimezo.net.schema.PeerNotifySettings
import com.mimezo.tgnet.AbstractSerializedData

data class GetNotifySettings(
    var peer: InputNotifyPeer,
) : TlFunctionSingleton {
    /**
     * The no-argument constructor fills peer with InputNotifyPeerNull, so an instance can be made
     * without a peer; peer is a var and can be replaced afterwards.
     */
    constructor() : this(
        peer = InputNotifyPeerNull,
    )

    override val constructor: Int
        get() = 313765169

    override val encodedSize: Int
        get() = peer.encodedSize +
            4 /*constructor*/

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData) =
        PeerNotifySettings.unsafeDecodeFull(stream) as PeerNotifySettings

    companion object : TlMessageDecoder<GetNotifySettings> {
        override val constructor: Int
            get() = 313765169

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetNotifySettings {
            val peer = (InputNotifyPeer as TlDecoder<*>).unsafeDecodeFull(stream) as InputNotifyPeer
            return GetNotifySettings(peer = peer)
        }
    }
}
