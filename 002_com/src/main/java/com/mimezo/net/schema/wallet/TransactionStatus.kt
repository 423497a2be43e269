/*
 * Groups the four transaction statuses, all of them body-less objects, under one sealed interface
 * whose companion decodes a status by matching its constructor value and delegating to that
 * object's unsafeDecodeBody.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface TransactionStatus : TlType, TlMessage {
    public companion object : TlDecoder<TransactionStatus> {
        /**
         * Values that are not listed throw UnknownConstructor, which is passed an empty int array.
         */
        public override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): TransactionStatus = when (constructor.toInt()) {
            1000898181 -> TransactionStatusPending.unsafeDecodeBody(stream)
            1240902990 -> TransactionStatusSuccessful.unsafeDecodeBody(stream)
            1627817413 -> TransactionStatusReversed.unsafeDecodeBody(stream)
            1883397358 -> TransactionStatusFailed.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor, intArrayOf())
        }
    }
}
