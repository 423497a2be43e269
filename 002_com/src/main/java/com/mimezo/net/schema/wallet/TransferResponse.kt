/*
 * Holds the result of a transfer: an optional transfer id, the amount, its currency and a nested
 * AuthorizationResult. It is encoded as a flags word whose bit 0 marks the transfer id, then the
 * id if present, the amount, the currency and finally the nested result. The companion decoder
 * reads the same sequence, delegating the last part to AuthorizationResult's own decoder, so the
 * field order here and in unsafeDecodeBody must stay aligned.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public class TransferResponse(
    public var transferId: String?,
    public var amount: Long,
    public var currency: String,
    public var authorizationResult: AuthorizationResult,
) : TlType, TlMessage {
    // constructor id and flags
    override val encodedSize: Int get() = 8 + Tl.String.sizeOf(transferId) +
            Tl.Int64.encodedSize(amount) + Tl.String.encodedSize(currency) +
            authorizationResult.encodedSize


    override fun encodeBody(stream: AbstractSerializedData) {
        // bit 0: transferId is present
        var flag = 0
        // Example: transferId "t1" gives flag 1; null gives flag 0 and the string is not written.
        if(transferId != null) flag = flag or (1 shl 0)
        Tl.Int32.encodeFull(stream, flag)
        // Unlike Transfer, the optional string sits directly after the flags and before the fixed
        // fields, so its position depends on the flag.
        if(transferId != null) Tl.String.encodeFull(stream, transferId!!)
        Tl.Int64.encodeFull(stream, amount)
        Tl.String.encodeFull(stream, currency)
        // The nested result writes its own framing, and its size is taken from its own encodedSize
        // in the total above.
        authorizationResult.encodeFull(stream)
    }

    override fun toString(): String = "TransferResponse(transferId=$transferId, amount=$amount, currency=$currency, authorizationResult=$authorizationResult)"

    override val constructor: Int
        get() = 859620564

    public override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is TransferResponse) return false

        if(transferId != other.transferId) return false
        if(amount != other.amount) return false
        if(currency != other.currency) return false
        if(authorizationResult != other.authorizationResult) return false

        return true
    }

    public override fun hashCode(): Int {
        // A null transferId contributes 0, so responses differing only in a missing id hash alike.
        var result = transferId?.hashCode() ?: 0
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + authorizationResult.hashCode()
        return result
    }

    public companion object : TlMessageDecoder<TransferResponse> {
        public override val constructor: Int
            get() = 859620564

        override fun unsafeDecodeBody(stream: AbstractSerializedData): TransferResponse {
            val flag_transferId = Tl.Int32.unsafeDecodeFull(stream)
            // Only bit 0 is inspected; other flag bits have no effect.
            val flag = (flag_transferId and 1) != 0
            // If the flag is clear, nothing is read and the amount follows immediately after the
            // flags.
            val transferId = if(flag) Tl.String.unsafeDecodeFull(stream) else null
            val amount = Tl.Int64.unsafeDecodeFull(stream)
            val currency = Tl.String.unsafeDecodeFull(stream)
            // The nested result reads its own framing from the stream, so it must be the last
            // field read here.
            val authorizationResult = AuthorizationResult.unsafeDecodeFull(stream)
            return  TransferResponse(transferId, amount, currency,
                    authorizationResult)
        }

    }
}
