/*
 * Represents the active subscription state as a singleton with no fields, so its size is the
 * constructor alone, encodeBody writes nothing and decoding returns this same instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object SubscriptionStateActive : SubscriptionState, TlMessageDecoder<SubscriptionStateActive> {
    override val constructor: Int
        get() = -448319027

    override val encodedSize: Int
        get() = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): SubscriptionStateActive = this

    override fun toString(): String = "SubscriptionStateActive"
}
