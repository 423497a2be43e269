/*
 * Common type for call signaling payloads. The companion takes a constructor id that has already
 * been read and hands the rest of the stream to the matching subtype's body decoder, throwing
 * UnknownConstructor for any other id.
 */
package com.mimezo.net.schema.call

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

interface SignalingMessage : TlType, TlMessage {
    companion object : TlDecoder<SignalingMessage> {
        /**
         * The unsigned id is converted to a signed Int before matching, so negative cases such as
         * -503084911 match ids whose high bit is set.
         */
        override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData) =
            when (constructorId.toInt()) {
                -503084911 -> SdpMessage.unsafeDecodeBody(stream)
                146625390 -> Sdp.unsafeDecodeBody(stream)
                177209777 -> SdpMessageV2.unsafeDecodeBody(stream)
                478009695 -> IceCandidate.unsafeDecodeBody(stream)
                962164810 -> Media.unsafeDecodeBody(stream)


                else -> throw UnknownConstructor(constructorId)
            }
    }
}
