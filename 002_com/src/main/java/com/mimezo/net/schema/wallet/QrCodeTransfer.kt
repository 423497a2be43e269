/*
 * Encodes a call that carries a wallet id, an amount, a random id and an optional description, in
 * the form of a flags word followed by the fields. Bit 0 of the flags tells the decoder whether a
 * description string follows randomId. The reply is read as a TransferResponse through
 * decodeResponse.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class QrCodeTransfer(
    private val walletId: String,
    private val amount: Long,
    private val randomId: Long,
    private val description: String?
) : TlFunctionSingleton {
    override val encodedSize: Int
        get() {
            // Starts from the description's size, which is left out when description is null.
            var constructorSize = Tl.ByteSize { description?.let { TlString.encodedSize(it) } }
            // The first 8 is the 4-byte constructor id plus the 4-byte flags word, which is
            // followed by the wallet id string and two 8-byte longs.
            constructorSize += 8 +
                    Tl.ByteSize { TlString.encodedSize(walletId) } +
                    8 +
                    8

            return constructorSize
        }

    override val constructor: Int
        get() = 0xb0490cf0.toInt()

    override fun encodeBody(stream: AbstractSerializedData) {
        // For example, a null description gives flags 0, and nothing is written after randomId.
        val flags =
            (if (description != null) 1 shl 0 else 0)
        stream.writeInt32(flags)
        stream.writeString(walletId)
        stream.writeInt64(amount)
        stream.writeInt64(randomId)
        if (description != null) {
            stream.writeString(description)
        }
    }

    override fun decodeResponse(stream: AbstractSerializedData): TransferResponse {
        return TransferResponse.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<QrCodeTransfer> {
        override val constructor: Int
            get() = 0xb0490cf0.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): QrCodeTransfer {
            val flags = stream.readInt32(true)
            // Bit 0 has to be tested before reading, because the description string is present
            // only when the bit was set.
            val useDescription = flags and (1 shl 0) != 0
            val walletId = stream.readString(true)
            val amount = stream.readInt64(true)
            val randomId = stream.readInt64(true)
            var description: String? = null
            if (useDescription) {
                description = stream.readString(true)
            }

            return QrCodeTransfer(walletId!!, amount, randomId, description)
        }
    }
}
