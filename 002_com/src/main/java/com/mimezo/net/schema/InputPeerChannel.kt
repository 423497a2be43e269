/*
 * Holds a channel id and an access hash as a peer variant, written as two 64-bit values after the
 * constructor id and read back in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class InputPeerChannel(
    val channelId: Long,
    val accessHash: Long,
) : InputPeer {
    override val constructor: Int
        get() = 666680316

    override fun encodeBody(stream: AbstractSerializedData) {
        // This field order must match unsafeDecodeBody, since the stream carries no field names.
        stream.writeInt64(channelId)
        stream.writeInt64(accessHash)

    }

    // Size includes the 4-byte constructor id.
    override val encodedSize: Int
        get() {
            var result = 4
            // Two 8-byte longs after the 4-byte id give 20 bytes in all.
            result += 8
            result += 8
            return result
        }

    companion object : TlMessageDecoder<InputPeerChannel> {
        override val constructor: Int
            get() = 666680316

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPeerChannel = InputPeerChannel(
            channelId = stream.readInt64(true),
            accessHash = stream.readInt64(true),
        )
    }
}
