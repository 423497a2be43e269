/*
 * Singleton for the approved authorization outcome that is also its own decoder; it has no fields,
 * so encoding writes an empty body and decoding returns this same instance.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * TL constructor: `authorizationResultApproved = AuthorizationResult`
 */
data object AuthorizationResultApproved : AuthorizationResult, TlMessageDecoder<AuthorizationResultApproved> {
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override val constructor: Int get() = 0x801FBC47.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): AuthorizationResultApproved = this
}
