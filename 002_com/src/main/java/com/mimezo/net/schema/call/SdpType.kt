package com.mimezo.net.schema.call

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/** Represents the kind of an SDP message, whether it's an offer or an answer message. */
public sealed interface SdpType : TlType, TlMessage {
    public companion object : TlDecoder<SdpType> {
        /**
         * Dispatches on a constructor id that has already been read. Only Offer and Answer decode;
         * any other id throws UnknownConstructor.
         */
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): SdpType {
            return when (constructor.toInt()) {
                -128796846 -> Offer.unsafeDecodeBody(stream)
                2027262857 -> Answer.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
        }
    }
}
