/*
 * Decodes the nine transaction types through one sealed interface: the companion turns the UInt
 * constructor into a signed Int and hands the stream to the matching type's unsafeDecodeBody.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface TransactionType : TlType, TlMessage {
    public companion object : TlDecoder<TransactionType> {
        /**
         * Values from 2147483648 upward come out negative after toInt, which is why the first four
         * cases use negative literals; unlisted values throw UnknownConstructor.
         */
        public override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData):
                TransactionType = when (constructor.toInt()) {
            -1481454652 -> CreditTransaction.unsafeDecodeBody(stream)
            -1303372892 -> DebitTransaction.unsafeDecodeBody(stream)
            -1165013765 -> TransactionTypeSecurity.unsafeDecodeBody(stream)
            -921482763 -> TransactionTypeWalletOperation.unsafeDecodeBody(stream)
            24654959 -> TransactionTypePurchase.unsafeDecodeBody(stream)
            74339821 -> TransactionTypeReversal.unsafeDecodeBody(stream)
            898842767 -> TransactionTypeAuthorization.unsafeDecodeBody(stream)
            904800542 -> TransactionTypeOther.unsafeDecodeBody(stream)
            1934468648 -> TransactionTypeTransfer.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor, intArrayOf())
        }
    }
}
