/*
 * Represents the suspended subscription state as a singleton with no fields, so its size is the
 * constructor alone, encodeBody writes nothing and decoding returns this same instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object SubscriptionStateSuspended : SubscriptionState, TlMessageDecoder<SubscriptionStateSuspended> {
    override val constructor: Int
        get() = -548200235

    override val encodedSize: Int
        get() = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): SubscriptionStateSuspended = this

    override fun toString(): String = "SubscriptionStateSuspended"
}
