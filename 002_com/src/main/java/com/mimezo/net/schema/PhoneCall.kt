package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

interface PhoneCall : TlType, TlMessage {
    val id: Long

    companion object : TlDecoder<PhoneCall> {
        /**
         * The constructor has already been read, and each branch decodes only the body. Each key
         * must equal that variant's constructor, for example 912311057 for PhoneCallAccepted.
         * An unlisted constructor throws UnknownConstructor.
         */
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): PhoneCall {
            return when (constructor.toInt()) {
                1399245077 -> PhoneCallEmpty.unsafeDecodeBody(stream)
                -987599081 -> PhoneCallWaiting.unsafeDecodeBody(stream)
                347139340 -> PhoneCallRequested.unsafeDecodeBody(stream)
                912311057 -> PhoneCallAccepted.unsafeDecodeBody(stream)
                1355435489 -> PhoneCallDiscarded.unsafeDecodeBody(stream)
                -1770029977 -> PhoneCallItem.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
        }
    }
}
