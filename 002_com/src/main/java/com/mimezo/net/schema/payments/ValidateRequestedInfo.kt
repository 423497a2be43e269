/*
 * Serializes a call made of a save flag, a peer, a message id and a PaymentRequestedInfo, and
 * decodes its reply as ValidatedRequestedInfo. Only value 1 in the flags word is used, and it
 * carries save. The other fields are always present and follow in a fixed order.
 */
package com.mimezo.net.schema.payments

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.PaymentRequestedInfo
import com.mimezo.tgnet.AbstractSerializedData

data class ValidateRequestedInfo(
    var save: Boolean,
    var peer: InputPeer,
    var msgId: Int,
    var info: PaymentRequestedInfo
) : TlFunctionSingleton {
    override val constructor: Int
        get() = CONSTRUCTOR

    override val encodedSize: Int
        get() = peer.encodedSize + 12 + info.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        val flags = save
        // save has no body bytes of its own and exists only in this word, so false still writes a
        // 0 word.
        stream.writeInt32(if (flags) 1 else 0)
        peer.encodeFull(stream)
        stream.writeInt32(msgId)
        info.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): ValidatedRequestedInfo {
        return ValidatedRequestedInfo.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<ValidateRequestedInfo> {
        const val CONSTRUCTOR = -619695760

        override val constructor: Int
            get() = CONSTRUCTOR

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ValidateRequestedInfo {
            val structs = stream.readInt32(true)
            // Any bits other than value 1 are ignored on read.
            val save = 1 and structs != 0
            val peer = InputPeer.unsafeDecodeFull(stream) as InputPeer
            val msgId = stream.readInt32(true)
            val info = PaymentRequestedInfo.unsafeDecodeFull(stream) as PaymentRequestedInfo
            return ValidateRequestedInfo(save, peer, msgId, info)
        }
    }
}
