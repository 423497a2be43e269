/*
 * Picks the concrete SubscriptionState from a constructor already read from the stream; both known
 * cases are singleton objects whose body decoders read nothing and return themselves, while other
 * values throw UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface SubscriptionState : TlType, TlMessage {
    public companion object : TlDecoder<SubscriptionState> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): SubscriptionState = when(constructor) {
            0xDF5320D5u -> SubscriptionStateSuspended.unsafeDecodeBody(stream)
            0xE54731CDu -> SubscriptionStateActive.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor = constructor, expected = intArrayOf())
        }
    }
}
