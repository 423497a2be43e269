/*
 * Declares a sealed result type with two variants, a history and an empty history, and picks the
 * body decoder from a constructor id the caller has already read. An unlisted id throws
 * UnknownConstructor, so each new variant needs a branch here.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface HistoryResponse :
    TlType,
    TlMessage {
    companion object : TlDecoder<HistoryResponse> {
        override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): HistoryResponse {
            return when (constructorId.toInt()) {
                TransactionsHistory.constructor -> TransactionsHistory.unsafeDecodeBody(stream)
                TransactionsHistoryEmpty.constructor -> TransactionsHistoryEmpty.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructorId)
            }
        }
    }
}
