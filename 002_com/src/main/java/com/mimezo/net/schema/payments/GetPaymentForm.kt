/*
 * Builds the payment form request for an invoice message, found by peer and message ID, with
 * optional theme parameters, and decodes the reply as PaymentForm. The flags word is written first
 * so the reader knows whether themeParams follows at the end. encodeBody and unsafeDecodeBody must
 * keep the same order: flags, peer, msgId, themeParams.
 */
package com.mimezo.net.schema.payments

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.DataJSON
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Get a payment form
 *
 * @property peer Peer of the invoice message
 * @property msgId Message ID
 * @property themeParams Optional theme parameters, sent only when set
 *
 * @return [PaymentForm]
 */
data class GetPaymentForm(
    @JvmField var peer: InputPeer,
    @JvmField var msgId: Int,
    @JvmField var themeParams: DataJSON?,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 0x8a333c8d.toInt()

    override val encodedSize: Int
        get() {
            // The 8 covers the flags word plus 4 more bytes, a null themeParams adds nothing, and
            // the trailing 4 is msgId.
            return 8 +
                (themeParams?.encodedSize ?: 0) +
                (peer.encodedSize) +
                4
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        var flags = 0
        // Bit 0 is set only when themeParams is present, which tells the decoder to read it.
        if (themeParams != null) {
            flags = flags or (1 shl 0)
        }
        stream.writeInt32(flags)
        peer.encodeFull(stream)
        stream.writeInt32(msgId)
        themeParams?.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): PaymentForm {
        return PaymentForm.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<GetPaymentForm> {
        override val constructor: Int
            get() = 0x8a333c8d.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetPaymentForm {
            val flags = stream.readInt32(true)
            val peer = InputPeer.unsafeDecodeFull(stream)
            val msgId = stream.readInt32(true)
            // When bit 0 is clear, nothing more is read and themeParams stays null.
            val themeParams = if (flags and (1 shl 0) != 0) DataJSON.unsafeDecodeFull(stream) else null
            return GetPaymentForm(
                peer = peer,
                msgId = msgId,
                themeParams = themeParams,
            )
        }
    }
}
