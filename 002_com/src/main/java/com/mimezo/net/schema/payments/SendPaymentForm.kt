/*
 * Serializes a call made of a form id, a peer, a message id, credentials and three optional
 * fields. The presence of the optional fields is recorded in one flags word: 1 for
 * requestedInfoId, 2 for shippingOptionId and 4 for tipAmount. Encoding and decoding use the same
 * order: flags, formId, peer, msgId, the optional strings, credentials, and the optional tip last.
 * The reply to this call is decoded as a PaymentResult.
 */
package com.mimezo.net.schema.payments

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputPaymentCredentials
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

data class SendPaymentForm(
    var formId: Long,
    var peer: InputPeer,
    var msgId: Int,
    var requestedInfoId: String?,
    var shippingOptionId: String?,
    var credentials: InputPaymentCredentials,
    var tipAmount: Long?
) : TlFunctionSingleton {
    override val constructor: Int
        get() = CONSTRUCTOR

    override val encodedSize: Int
        get() {
            // optional strings: length prefix plus padding
            val requestedInfoId = this.requestedInfoId
            var requestedInfoIdSize = 0
            if (requestedInfoId != null) {
                var size = TlString.encodedSize(requestedInfoId)
                size += if (size < 254) 1 else 4
                val rem = size and 3
                // This uses the same length-prefix and padding rule as PaymentVerificationNeeded.
                // The constructor bytes are counted in the return expression, not here.
                requestedInfoIdSize = size + if (rem != 0) 4 - rem else 0
            }
            val shippingOptionId = this.shippingOptionId
            var shippingOptionIdSize = 0
            if (shippingOptionId != null) {
                var size = TlString.encodedSize(shippingOptionId)
                size += if (size < 254) 1 else 4
                val rem = size and 3
                shippingOptionIdSize = size + if (rem != 0) 4 - rem else 0
            }
            // The fixed 20 bytes are 4 for the constructor, 4 for flags, 8 for formId and 4 for
            // msgId. Peer and credentials add their full encoded sizes, and the tip adds 8 only
            // when it is non-null.
            return requestedInfoIdSize + 8 + shippingOptionIdSize + (if (tipAmount == null) 0 else 8) + 8 +
                peer.encodedSize + 4 + credentials.encodedSize
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        val flags = requestedInfoId != null
        val flags2 = shippingOptionId != null
        val flags3 = tipAmount != null
        // For example, only a tip gives 4, a tip plus shippingOptionId gives 6, and all three
        // fields give 7.
        stream.writeInt32((if (flags3) 4 else 0) or (if (flags2) 2 else 0) or if (flags) 1 else 0)
        stream.writeInt64(formId)
        peer.encodeFull(stream)
        stream.writeInt32(msgId)
        if (flags) {
            stream.writeString(requestedInfoId!!)
        }
        if (flags2) {
            stream.writeString(shippingOptionId!!)
        }
        credentials.encodeFull(stream)
        // The tip comes after credentials, so the decoder must also read it last or every later
        // field would be misaligned.
        if (flags3) {
            stream.writeInt64(tipAmount!!)
        }
    }

    /**
     * The reply bytes are parsed by PaymentResult's decoder, not by this class's own decoder.
     */
    override fun decodeResponse(stream: AbstractSerializedData): PaymentResult {
        return PaymentResult.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<SendPaymentForm> {
        const val CONSTRUCTOR = 818134173

        override val constructor: Int
            get() = CONSTRUCTOR

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SendPaymentForm {
            val structs = stream.readInt32(true)
            // Each bit only decides whether its field is read. Any other bits in the word are
            // ignored.
            val flags = 1 and structs != 0
            val flags2 = 2 and structs != 0
            val flags3 = 4 and structs != 0
            val formId = stream.readInt64(true)
            val peer = InputPeer.unsafeDecodeFull(stream) as InputPeer
            val msgId = stream.readInt32(true)
            // The result stays nullable here, unlike the url in PaymentVerificationNeeded, which
            // is forced non-null.
            val requestedInfoId =
                if (flags) stream.readString(true)
                else null
            val shippingOptionId =
                if (flags2) stream.readString(true)
                else null
            // The cast throws ClassCastException if the decoded object is not
            // InputPaymentCredentials.
            val credentials =
                InputPaymentCredentials.unsafeDecodeFull(stream) as InputPaymentCredentials
            val tipAmount =
                if (flags3) stream.readInt64(true)
                else null
            return SendPaymentForm(
                formId,
                peer,
                msgId,
                requestedInfoId,
                shippingOptionId,
                credentials,
                tipAmount
            )
        }
    }
}
