/*
 * Holds a single 64-bit chat id as a peer variant, written after its constructor id for 12 bytes
 * in all.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class InputPeerChat(
    val chatId: Long,
) : InputPeer {
    override val constructor: Int
        get() = 900291769

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(chatId)

    }

    override val encodedSize: Int
        get() {
            // Counts the 8-byte chatId first and the 4-byte id second, and the order of the sum
            // leaves the total unchanged.
            var result = 8
            result += 4
            return result
        }

    companion object : TlMessageDecoder<InputPeerChat> {
        override val constructor: Int
            get() = 900291769

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPeerChat = InputPeerChat(
            chatId = stream.readInt64(true),
        )
    }
}
