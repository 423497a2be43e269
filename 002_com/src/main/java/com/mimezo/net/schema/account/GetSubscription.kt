/*
 * Defines a request with no fields as a single object. Encoding writes nothing beyond the
 * constructor word, and decoding returns the same object. The reply is decoded as Subscription.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Subscription
import com.mimezo.tgnet.AbstractSerializedData

object GetSubscription : TlFunctionSingleton, TlMessageDecoder<GetSubscription> {
    override val constructor: Int
        get() = -1988400082

    override val encodedSize: Int
        get() = 4 /*constructor*/

    /**
     * The body is empty because the constructor id is the whole request.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun decodeResponse(stream: AbstractSerializedData) =
        (Subscription as TlDecoder<*>).unsafeDecodeFull(stream) as Subscription

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetSubscription {
        return GetSubscription
    }

    override fun toString(): String = "GetSubscription"
}
