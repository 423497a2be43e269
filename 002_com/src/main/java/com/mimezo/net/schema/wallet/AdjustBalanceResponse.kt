/*
 * Carries the reply to adjustBalance: a flags word, an optional transaction ID string gated by bit
 * 0, and a required AuthorizationResult, written and read in that order.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.TlMessage
import com.mimezo.tgnet.AbstractSerializedData

/**
 * TL constructor: `wallet.adjustBalanceResponse#18d00994 transaction_id:flags.0?string adjustment_result:AuthorizationResult = AdjustBalanceResponse`
 */
data class AdjustBalanceResponse(
    val transactionId: String?,
    val adjustmentResult: AuthorizationResult,
) : TlType, TlMessage {

    override val encodedSize: Int
        get() {
            // 8 is the constructor plus the flags word. A missing transaction ID adds nothing, a
            // present one adds its padded TL string size, and the authorization result adds its
            // full size.
            return 8 +
                run { if (transactionId != null) { run { TlString.encodedSize(transactionId!!).let { if (it < 0xFE) it + 1 else it + 4 } }.let { it + ((it and 3).takeIf { x -> x != 0 }?.let { x -> 4 - x } ?: 0) } } else { 0 } } +
                adjustmentResult.encodedSize
        }

    override val constructor: Int get() = 0x18D00994

    override fun encodeBody(stream: AbstractSerializedData) {
        var flags = 0
        if (transactionId != null) flags = flags or (1 shl 0)

        stream.writeInt32(flags)
        transactionId?.let { stream.writeString(it) }
        adjustmentResult.encodeFull(stream)
    }

    companion object : TlMessageDecoder<AdjustBalanceResponse> {
        override val constructor: Int get() = 0x18D00994

        override fun unsafeDecodeBody(stream: AbstractSerializedData): AdjustBalanceResponse {
            val flags = stream.readInt32(true)
            // The ID is on the wire only when bit 0 is set, so reading it unconditionally would
            // consume the authorization result's bytes.
            val transactionId = if (flags and (1 shl 0) != 0) stream.readString(true) else null
            val adjustmentResult = AuthorizationResult.unsafeDecodeFull(stream)
            return AdjustBalanceResponse(transactionId, adjustmentResult)
        }
    }
}
