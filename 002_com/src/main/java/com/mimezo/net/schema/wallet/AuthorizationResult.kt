/*
 * Dispatches a constructor ID that has already been read to one of five field-less
 * AuthorizationResult singletons, and throws UnknownConstructor for any other ID.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * TL type: `AuthorizationResult`
 *
 * Constructors:
 * - [AuthorizationResultApproved] `authorizationResultApproved = AuthorizationResult`
 * - [AuthorizationResultBlocked] `authorizationResultBlocked = AuthorizationResult`
 * - [AuthorizationResultDropped] `authorizationResultDropped = AuthorizationResult`
 * - [AuthorizationResultFailed] `authorizationResultFailed = AuthorizationResult`
 * - [AuthorizationResultInactive] `authorizationResultInactive = AuthorizationResult`
 */
sealed interface AuthorizationResult : TlType, TlMessage {

    companion object : TlDecoder<AuthorizationResult> {
        override fun unsafeDecodeFull(
            constructor: UInt,
            stream: AbstractSerializedData,
        ): AuthorizationResult = when (constructor.toInt()) {
            // Each branch returns a shared object, so decoding consumes no bytes beyond the
            // constructor the caller already read.
            0x801FBC47.toInt() -> AuthorizationResultApproved.unsafeDecodeBody(stream)
            0x9E1B281D.toInt() -> AuthorizationResultBlocked.unsafeDecodeBody(stream)
            0xAB3DA079.toInt() -> AuthorizationResultDropped.unsafeDecodeBody(stream)
            0xC9B4727D.toInt() -> AuthorizationResultFailed.unsafeDecodeBody(stream)
            0xEC1F029C.toInt() -> AuthorizationResultInactive.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor)
        }
    }
}
