/*
 * Declares the reply type of GetWallet and picks the body decoder from a constructor id the caller
 * has already read; WalletResponse is the only accepted variant.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface GetWalletResponse : TlType,
    TlMessage {
    companion object : TlDecoder<GetWalletResponse> {
        override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): GetWalletResponse {
            // The unsigned id is converted to Int so it matches the signed constructor values, and
            // an unlisted id throws UnknownConstructor.
            return when (constructorId.toInt()) {
                WalletResponse.constructor -> WalletResponse.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructorId)
            }
        }
    }
}
