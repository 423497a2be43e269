/*
 * Builds, sizes and parses a request for statistics on a channel, and names MegagroupStats as the
 * decoder for its reply. encodeBody writes a flags word and then the channel. The companion reads
 * the same layout back in the same order.
 */
package com.mimezo.net.schema.stats

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputChannel
import com.mimezo.tgnet.AbstractSerializedData

class GetMegagroupStats(
    @JvmField var dark: Boolean,
    @JvmField var channel: InputChannel,
) : TlFunctionSingleton {
    override val constructor: Int get() = -589330937

    override val encodedSize: Int get() {
        val tl = Tl
        // Two 4-byte words come before the channel, but encodeBody writes only one of them, the
        // flags word.
        return 4 + 4 + /* ${::dark.name} */ channel.encodedSize
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        val tl = Tl
        // dark is the only flag and sits in bit 0, so the word written is always 1 or 0.
        stream.writeInt32(if (dark) 1 else 0)
        channel.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData) = MegagroupStats.unsafeDecodeFull(stream)

    override fun toString() = "GetMegagroupStats(${::dark.name}=$dark, ${::channel.name}=$channel)"

    override fun hashCode(): Int {
        var result = dark.hashCode()
        result = 31 * result + channel.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetMegagroupStats) return false
        if (dark != other.dark) return false
        if (channel != other.channel) return false
        return true
    }

    companion object : TlMessageDecoder<GetMegagroupStats> {
        override val constructor: Int get() = -589330937

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetMegagroupStats {
            val flags = stream.readInt32(true)
            val tl = Tl
            // Only bit 0 is tested, so a flags word of 3 still gives dark = true and the other
            // bits are dropped.
            val dark = flags and 1 != 0
            val channel = InputChannel.unsafeDecodeFull(stream)
            return GetMegagroupStats(
                dark = dark,
                channel = channel,
            )
        }
    }
}
