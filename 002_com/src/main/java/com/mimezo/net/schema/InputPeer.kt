/*
 * Decodes any InputPeer variant from a stream. The companion gets a constructor id that has
 * already been read and passes the stream to the matching subtype's body decoder. Variants that
 * hold a nested peer call back into this decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface InputPeer : TlType, TlMessage {
    companion object : TlDecoder<InputPeer> {
        // Picks the subtype decoder by the constructor id read from the stream.
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): InputPeer {
            // toInt keeps the bits of the UInt, so ids above Int.MAX_VALUE match the negative
            // literals below. An id not in the list throws UnknownConstructor instead of yielding
            // a peer.
            return when (constructor.toInt()) {
                2134579434 -> InputPeerEmpty.unsafeDecodeBody(stream)
                2107670217 -> InputPeerSelf.unsafeDecodeBody(stream)
                900291769 -> InputPeerChat.unsafeDecodeBody(stream)
                -571955892 -> InputPeerUser.unsafeDecodeBody(stream)
                666680316 -> InputPeerChannel.unsafeDecodeBody(stream)
                -1468331492 -> InputPeerUserFromMessage.unsafeDecodeBody(stream)
                -1121318848 -> InputPeerChannelFromMessage.unsafeDecodeBody(stream)
                -933239309 -> InputPeerCompany.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
        }
    }
}
