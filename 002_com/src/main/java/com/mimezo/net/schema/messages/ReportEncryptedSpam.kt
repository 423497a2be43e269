/*
 * Describes a request that carries one encrypted-chat peer and expects a Bool reply, serialized
 * through AbstractSerializedData. encodedSize sizes the message, encodeBody writes the peer, and
 * the companion decoder reads the peer back in the same order, while decodeResponse reads the
 * reply.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputEncryptedChat
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Reports a secret chat as spam.
 * Parameters:
 * peer: InputEncryptedChat
 * Returns: Bool
 * @property [peer]
 */
public class ReportEncryptedSpam(
    private val peer: InputEncryptedChat,
) : TlFunctionSingleton {
    public override val constructor: Int
        get() = 1259113487

    public override val encodedSize: Int
        get() {
            val tl = Tl
            // Only the peer is written by encodeBody, so the extra 4 bytes match the size of the
            // Int constructor value.
            return 0 + peer.encodedSize + 4
        }

    public override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
    }

    /**
     * Delegates to Bool.unsafeDecodeFull, which fixes the reply type of this request.
     */
    public override fun decodeResponse(stream: AbstractSerializedData): Bool =
        Bool.unsafeDecodeFull(stream)

    public override fun toString(): String = "ReportEncryptedSpam(peer=$peer)"

    public override fun hashCode(): Int = peer.hashCode()

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReportEncryptedSpam) {
            return false
        }
        if (this.peer != other.peer) {
            return false
        }
        return true
    }

    public companion object : TlMessageDecoder<ReportEncryptedSpam> {
        /**
         * Must equal the instance constructor so that decoding and encoding agree on the same
         * value.
         */
        public override val constructor: Int
            get() = 1259113487

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): ReportEncryptedSpam {
            val peer = InputEncryptedChat.unsafeDecodeFull(stream)
            return ReportEncryptedSpam(peer)
        }
    }
}
