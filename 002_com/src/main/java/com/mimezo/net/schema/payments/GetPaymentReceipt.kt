/*
 * Builds the request for a payment receipt by chat peer and message ID and decodes the reply as
 * PaymentReceipt. It has no flags and no optional fields, so the body is always the peer followed
 * by a 4-byte msgId. unsafeDecodeBody reads them back in that same order.
 */
package com.mimezo.net.schema.payments

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Get payment receipt
 *
 * @property peer Chat where the payment receipt was sent
 * @property msgId Message ID of receipt
 *
 * @return [PaymentReceipt]
 */
data class GetPaymentReceipt(
    @JvmField var peer: InputPeer,
    @JvmField var msgId: Int,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 0x2478d1cc

    override val encodedSize: Int
        get() {
            // The size is 4 bytes outside the body, then the peer's own encoded size, then 4 bytes
            // for msgId.
            return 4 +
                (peer.encodedSize) +
                4
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        stream.writeInt32(msgId)
    }

    override fun decodeResponse(stream: AbstractSerializedData): PaymentReceipt {
        return PaymentReceipt.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<GetPaymentReceipt> {
        override val constructor: Int
            get() = 0x2478d1cc

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetPaymentReceipt {
            return GetPaymentReceipt(
                peer = InputPeer.unsafeDecodeFull(stream),
                msgId = stream.readInt32(true),
            )
        }
    }
}
