/*
 * Carries a pre-checkout query as a flags word followed by fixed and optional fields. encodeBody
 * sets bit 0 for info and bit 1 for shippingOptionId when each is non-null. unsafeDecodeBody reads
 * the same order and takes each optional field only when its bit is set. Because this data class
 * holds a ByteArray, its generated equality compares payload by reference, not by content.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * A pre-checkout query from a bot's invoice; info under bit 0, shippingOptionId under bit 1.
 */
data class UpdateBotPrecheckoutQuery(
    val queryId: Long,
    val userId: Long,
    val payload: ByteArray,
    val info: PaymentRequestedInfo?,
    val shippingOptionId: String?,
    val currency: String,
    val totalAmount: Long,
) : Update {
    override val constructor: Int get() = Companion.constructor

    /**
     * Constructor, flags, queryId and userId make 4 + 4 + 8 + 8 bytes, and the trailing 8 is
     * totalAmount.
     */
    override val encodedSize: Int
        get() = 4 +
            4 +
            8 +
            8 +
            Tl.byteString(payload) +
            (info?.let { it.encodedSize } ?: 0) +
            (shippingOptionId?.let { Tl.bytesEncodedSize(it) } ?: 0) +
            Tl.bytesEncodedSize(currency) +
            8

    override fun encodeBody(stream: AbstractSerializedData) {
        // info alone gives flags 1, shippingOptionId alone gives 2, and both give 3.
        stream.writeInt32((if (info != null) 1 else 0) or
            (if (shippingOptionId != null) 2 else 0))
        stream.writeInt64(queryId)
        stream.writeInt64(userId)
        stream.writeByteArray(payload)
        info?.let { it.encodeFull(stream) }
        shippingOptionId?.let { stream.writeString(it) }
        stream.writeString(currency)
        stream.writeInt64(totalAmount)
    }

    companion object : TlMessageDecoder<UpdateBotPrecheckoutQuery> {
        override val constructor: Int = -1934976362

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateBotPrecheckoutQuery {
            val flags = stream.readInt32(true)
            val queryId = stream.readInt64(true)
            val userId = stream.readInt64(true)
            val payload = stream.readByteArray(true)
            val info = if ((flags and 1) != 0) PaymentRequestedInfo.unsafeDecodeFull(stream) else null
            // Read after info and before currency, matching where encodeBody wrote it.
            val shippingOptionId = if ((flags and 2) != 0) stream.readString(true) else null
            val currency = stream.readString(true)
            val totalAmount = stream.readInt64(true)
            return UpdateBotPrecheckoutQuery(queryId, userId, payload, info, shippingOptionId, currency, totalAmount)
        }
    }
}
