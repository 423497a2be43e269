/*
 * Builds an RPC request that carries one call signaling message and is answered with a Bool.
 * Encoding writes the nested message in full, with its own constructor id, and the companion reads
 * it back the same way once this function's constructor has been consumed.
 */
package com.mimezo.net.schema.call

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

class SendSignalingMessage(
    var message: SignalingMessage,
) : TlFunctionSingleton {
    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<SendSignalingMessage> {
        override val constructor = 0x66349014

        /**
         * The nested message is read through SignalingMessage's dispatcher, so an unknown inner id
         * throws UnknownConstructor.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData) =
            SendSignalingMessage(
                message = SignalingMessage.unsafeDecodeFull(stream),
            )
    }

    /**
     * Defaults to SignalingMessageNull, which throws on encodedSize and encodeBody, so message
     * must be replaced before the request is encoded.
     */
    constructor(): this(
        message = SignalingMessageNull
    )

    /**
     * One int for this function's constructor plus the nested message's full size, matching what
     * encodeBody writes.
     */
    override val encodedSize get() =
        Tl.intSize +
                message.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        message.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData) =
        Bool.unsafeDecodeFull(stream)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendSignalingMessage) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int =
        message.hashCode()

    override fun toString() =
        "SendSignalingMessage(" +
                "message=$message" +
                ")"
}
