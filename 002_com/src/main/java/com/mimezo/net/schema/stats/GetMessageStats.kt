/*
 * Carries a request for statistics on one message of a channel and decodes the reply as
 * MessageStats. encodeBody and the companion's unsafeDecodeBody share one layout and order: a
 * flags word, the channel, then msgId. encodedSize adds one further 4-byte word to that layout.
 */
package com.mimezo.net.schema.stats

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputChannel
import com.mimezo.tgnet.AbstractSerializedData

class GetMessageStats(
    @JvmField var dark: Boolean,
    @JvmField var channel: InputChannel,
    @JvmField var msgId: Int,
) : TlFunctionSingleton {
    override val constructor: Int get() = -1226791947

    override val encodedSize: Int get() {
        val tl = Tl
        // For a channel of C bytes this gives C + 12, since the flags word, the extra word and
        // msgId take 4 bytes each.
        return 4 + 4 + /* ${::dark.name} */ channel.encodedSize + 4
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        val tl = Tl
        // dark goes in bit 0 of the flags word, and no other bit is set here.
        stream.writeInt32(if (dark) 1 else 0)
        channel.encodeFull(stream)
        stream.writeInt32(msgId)
    }

    override fun decodeResponse(stream: AbstractSerializedData) = MessageStats.unsafeDecodeFull(stream)

    override fun toString() = "GetMessageStats(${::dark.name}=$dark, ${::channel.name}=$channel, ${::msgId.name}=$msgId)"

    override fun hashCode(): Int {
        var result = dark.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + msgId
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetMessageStats) return false
        if (dark != other.dark) return false
        if (channel != other.channel) return false
        if (msgId != other.msgId) return false
        return true
    }

    companion object : TlMessageDecoder<GetMessageStats> {
        override val constructor: Int get() = -1226791947

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetMessageStats {
            val flags = stream.readInt32(true)
            val tl = Tl
            // Bits other than bit 0 are ignored, so flags 5 decodes as dark = true.
            val dark = flags and 1 != 0
            val channel = InputChannel.unsafeDecodeFull(stream)
            val msgId = stream.readInt32(true)
            return GetMessageStats(
                dark = dark,
                channel = channel,
                msgId = msgId,
            )
        }
    }
}
