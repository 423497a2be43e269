/*
 * Builds a request for a channel's broadcast statistics, with one boolean option packed into a
 * flags word. Encoding writes the flags followed by the full channel, and the companion decoder
 * reads them back in that order. The response to this request is decoded as a BroadcastStats.
 */
package com.mimezo.net.schema.stats

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputChannel
import com.mimezo.tgnet.AbstractSerializedData

class GetBroadcastStats(
    var dark: Boolean,
    var channel: InputChannel,
) : TlFunctionSingleton {
    /**
     * The 8 bytes are the 4-byte flags word plus one more 32-bit word outside the body, to which
     * the channel's own size is added.
     */
    override val encodedSize: Int get() {
        var size = 8
        size += channel.encodedSize
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        var flags = 0
        // Only bit 0 is used: dark = true gives flags 1, false gives 0.
        if (dark) flags = flags or 1 shl 0
        stream.writeInt32(flags)
        channel.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetBroadcastStats) return false
        if (dark != other.dark) return false
        if (channel != other.channel) return false
        return true
    }

    override fun hashCode(): Int {
        var result = dark.hashCode()
        result = 31 * result + channel.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetBroadcastStats(dark=$dark, channel=$channel)"
    }

    /**
     * Reads the response by its full form, so the stream must start with BroadcastStats'
     * identifier.
     */
    override fun decodeResponse(stream: AbstractSerializedData): BroadcastStats {
        return BroadcastStats.Companion.unsafeDecodeFull(stream)
    }

    override val constructor: Int
        get() = -1421720550

    companion object : TlMessageDecoder<GetBroadcastStats> {
        override val constructor: Int
            get() = -1421720550

        /**
         * Only bit 0 of the flags word is checked; any other bits set on the stream are ignored.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetBroadcastStats {
            return GetBroadcastStats(
                (stream.readInt32(true) and 1).let { it != 0 },
                InputChannel.unsafeDecodeFull(stream),
            )
        }
    }
}
