/*
 * Builds the adjustBalance request, serializing a 64-bit amount and then a TL string, and decodes
 * its reply through AdjustBalanceResponse.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

/**
 * TL function: `wallet.adjustBalance#9c1daf4b amount:long description:string = AdjustBalanceResponse`
 */
data class AdjustBalance(
    val amount: Long,
    val description: String,
) : TlFunctionSingleton {

    override val encodedSize: Int
        get() {
            // 12 covers the 4-byte constructor and the 8-byte amount. The string adds a 1-byte
            // length prefix below 0xFE bytes, or 4 bytes otherwise, and is then padded to a
            // multiple of 4. If TlString.encodedSize gives 2, that becomes 3, padded to 4, for 16
            // in all; 300 gives 304, already aligned, for 316.
            return 12 +
                run {
                    run {
                        TlString.encodedSize(description)
                            .let { if (it < 0xFE) it + 1 else it + 4 }
                    }.let { it + ((it and 3).takeIf { x -> x != 0 }?.let { x -> 4 - x } ?: 0) }
                }
        }

    override val constructor: Int get() = 0x9C1DAF4B.toInt()

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(amount)
        stream.writeString(description)
    }

    override fun decodeResponse(stream: AbstractSerializedData): AdjustBalanceResponse =
        AdjustBalanceResponse.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<AdjustBalance> {
        override val constructor: Int get() = 0x9C1DAF4B.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): AdjustBalance {
            val amount = stream.readInt64(true)
            val description = stream.readString(true)!!
            return AdjustBalance(amount, description)
        }
    }
}
