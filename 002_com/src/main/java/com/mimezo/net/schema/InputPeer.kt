package com.mimezo.net.schema

import com.mimezo.net.TlConstructorId
import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Every subtype needs a branch in the dispatch below, or reading it back throws
 * UnknownConstructor.
 */
sealed interface InputPeer : TlType, TlMessage {
    companion object : TlDecoder<InputPeer> {
        // Picks the subtype decoder by the constructor id read from the stream.
        override fun unsafeDecodeFull(constructor: TlConstructorId, stream: AbstractSerializedData): InputPeer {
            return when (constructor) {
                // Each id here must equal the constructor value of the subtype it maps to, or
                // decoding that type's own output fails.
                TlConstructorId(2134579434) -> InputPeerEmpty.unsafeDecodeBody(stream)
                TlConstructorId(2107670217) -> InputPeerSelf.unsafeDecodeBody(stream)
                TlConstructorId(900291769) -> InputPeerChat.unsafeDecodeBody(stream)
                TlConstructorId(-571955892) -> InputPeerUser.unsafeDecodeBody(stream)
                TlConstructorId(666680316) -> InputPeerChannel.unsafeDecodeBody(stream)
                TlConstructorId(-1468331492) -> InputPeerUserFromMessage.unsafeDecodeBody(stream)
                TlConstructorId(-1121318848) -> InputPeerChannelFromMessage.unsafeDecodeBody(stream)
                TlConstructorId(-933239309) -> InputPeerCompany.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
        }
    }
}
