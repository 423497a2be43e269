/*
 * Serializes and parses a call that carries only an InputPeer: encodeBody writes the peer, the
 * companion's unsafeDecodeBody reads one back into a new instance, and decodeResponse parses the
 * reply as AffectedHistory.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

data class UnpinAllMessages(
    var peer: InputPeer,
) : TlFunctionSingleton {
    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): AffectedHistory {
        return AffectedHistory.unsafeDecodeFull(stream)
    }

    /**
     * This is the peer's size plus 4 bytes, one 32-bit word more than encodeBody writes itself.
     */
    override val encodedSize: Int get() =
        peer.encodedSize + 4
    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<UnpinAllMessages> {
        override val constructor: Int get() {
            return -265962357
        }
        override fun unsafeDecodeBody(stream: AbstractSerializedData): UnpinAllMessages {
            return UnpinAllMessages(
                peer = InputPeer.unsafeDecodeFull(stream),
            )
        }
    }
}
