/*
 * Serializes and parses a call carrying three booleans packed into a leading flags word, an
 * InputPeer and an integer id; encodeBody and unsafeDecodeBody use the same order of flags, peer,
 * id, and the reply parses as Updates.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

data class UpdatePinnedMessage(
    var silent: Boolean = false,
    var unpin: Boolean = false,
    var pmOneside: Boolean = false,
    var peer: InputPeer = InputPeerNull,
    var id: Int = 0,
) : TlFunctionSingleton {
    override val constructor: Int get() = Companion.constructor

    override fun encodeBody(stream: AbstractSerializedData) {
        // The bits are silent 1, unpin 2 and pmOneside 4, so silent and unpin together give flags
        // 3.
        var flags = 0.toInt()
        if (silent) flags = flags or 1
        if (unpin) flags = flags or 2
        if (pmOneside) flags = flags or 4
        stream.writeInt32(flags)

        peer.encodeFull(stream)
        stream.writeInt32(id)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Updates {
        return Updates.unsafeDecodeFull(stream)
    }

    /**
     * Flags and id take 8 bytes, plus one extra 32-bit word on top of the peer's size.
     */
    override val encodedSize: Int get() =
        peer.encodedSize + 12
    companion object : TlMessageDecoder<UpdatePinnedMessage> {
        override val constructor: Int get() {
            return -760547348
        }
        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdatePinnedMessage {
            val flags = stream.readInt32(true)
            // Each boolean comes back from the same bit that encodeBody set.
            return UpdatePinnedMessage(
                silent = (flags and 1) != 0,
                unpin = (flags and 2) != 0,
                pmOneside = (flags and 4) != 0,
                peer = InputPeer.unsafeDecodeFull(stream),
                id = stream.readInt32(true),
            )
        }
    }
}
