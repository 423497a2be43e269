/*
 * Groups the peer kinds under one sealed type and picks the concrete decoder from a constructor id
 * already read from the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface Peer : TlType, TlMessage {
    companion object : TlDecoder<Peer> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): Peer =
            when (constructor.toInt()) {
                // Keys are the signed Int forms of the hex ids, for example 0xA2A5371E.toInt() is
                // -1566230754; any unmatched id throws UnknownConstructor.
                1498486562 -> PeerUser.unsafeDecodeBody(stream)
                -1566230754 -> PeerChannel.unsafeDecodeBody(stream)
                918946202 -> PeerChat.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
    }
}
