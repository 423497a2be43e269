/*
 * Singleton for the blocked authorization outcome; with no fields its encoded size is only the
 * 4-byte constructor, and decoding reads nothing and returns this object.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * TL constructor: `authorizationResultBlocked = AuthorizationResult`
 */
data object AuthorizationResultBlocked : AuthorizationResult, TlMessageDecoder<AuthorizationResultBlocked> {
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override val constructor: Int get() = 0x9E1B281D.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): AuthorizationResultBlocked = this
}
