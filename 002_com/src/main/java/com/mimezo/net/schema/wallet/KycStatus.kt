/*
 * Declares a sealed status type with four variants (not started, accepted, rejected and pending)
 * and decodes one by dispatching on a constructor id the caller has already read. The id is
 * compared as a signed Int, and any id not listed throws UnknownConstructor, so adding a status
 * means adding a branch here.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface KycStatus : TlType,
    TlMessage {
    companion object : TlDecoder<KycStatus> {
        override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): KycStatus {
            return when (constructorId.toInt()) {
                KycStatusNotStarted.constructor -> KycStatusNotStarted.unsafeDecodeBody(stream)
                KycStatusAccepted.constructor -> KycStatusAccepted.unsafeDecodeBody(stream)
                KycStatusRejected.constructor -> KycStatusRejected.unsafeDecodeBody(stream)
                KycStatusPending.constructor -> KycStatusPending.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructorId)
            }
        }
    }
}
