/*
 * Variant with constructor 0 whose encodeBody and encodedSize both throw
 * UnsupportedOperationException; the companion decoder never returns it.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

@PublishedApi
internal object PhoneCallDiscardReasonNull : PhoneCallDiscardReason {
    override fun encodeBody(stream: AbstractSerializedData) { throw UnsupportedOperationException() }
    override val constructor: Int
        get() = 0
    override val encodedSize: Int
        get() = throw UnsupportedOperationException()
}
