/*
 * Decodes the body of a pending KYC request list, choosing between the plain item form and the
 * slice form by constructor id.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface PendingKycRequests : TlType, TlMessage {

  companion object : TlDecoder<PendingKycRequests> {
    override fun unsafeDecodeFull(
      constructor: UInt,
      stream: AbstractSerializedData
    ): PendingKycRequests {
      // Converting the UInt to a signed Int lets the negative literal for the item form match.
      val obj = when (constructor.toInt()) {
        -932654411 -> PendingKycRequestsItem.unsafeDecodeBody(stream)
        1380108160 -> PendingKycRequestsSlice.unsafeDecodeBody(stream)
        else -> throw UnknownConstructor(constructor)
      }
      return obj
    }
  }
}
