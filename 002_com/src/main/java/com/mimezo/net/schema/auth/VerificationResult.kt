/*
 * Dispatches on a constructor ID that has already been read to the body decoder of the matching
 * variant, so callers get a failed, retry or success result from one entry point.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface VerificationResult : TlType, TlMessage {
    companion object : TlDecoder<VerificationResult> {
        override fun unsafeDecodeFull(
            constructor: UInt,
            stream: AbstractSerializedData
        ): VerificationResult {
            // Any ID not listed here throws UnknownConstructor with an empty list of expected IDs.
            return when (constructor) {
                0xfa21ff40u -> VerificationFailed.unsafeDecodeBody(stream)
                0x575eb16eu -> VerificationRetry.unsafeDecodeBody(stream)
                0x3fce256fu -> VerificationSuccess.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor, intArrayOf())
            }
        }
    }
}
