/*
 * A sealed parent of verification results. Its companion maps an already-read constructor id to
 * VerificationItem or VerificationEmpty and throws UnknownConstructor for any other id.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface Verification : TlType, TlMessage {
    companion object : TlDecoder<Verification> {
        /**
         * The id arrives as a parameter, so each branch decodes only the body.
         */
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): Verification = when (constructor.toInt()) {
            VerificationItem.constructor -> VerificationItem.unsafeDecodeBody(stream)
            VerificationEmpty.constructor -> VerificationEmpty.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor)
        }
    }
}
