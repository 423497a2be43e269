/*
 * Decodes a Subscription by dispatching on a constructor already read from the stream to the
 * matching body decoder; any other constructor raises UnknownConstructor with an empty expected
 * list.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface Subscription : TlType, TlMessage {
    public companion object : TlDecoder<Subscription> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): Subscription = when (constructor) {
            164328248u -> BusinessSubscription.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor = constructor, expected = intArrayOf())
        }
    }
}
