/*
 * Dispatches a constructor id already read from the stream to one of two PeerLocated decoders,
 * self or item, and throws UnknownConstructor for any other id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface PeerLocated : TlType, TlMessage {
    companion object : TlDecoder<PeerLocated> {
        /**
         * For example, -901375139 is 0xCA461B5D.toInt(), which routes to PeerLocatedItem.
         */
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): PeerLocated =
            when (constructor.toInt()) {
                -118740917 -> PeerSelfLocated.unsafeDecodeBody(stream)
                -901375139 -> PeerLocatedItem.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
    }
}
