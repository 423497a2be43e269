/*
 * Builds a request that sends a channel and a random id byte array, sizes that encoding, and reads
 * the reply as Bool. The companion reads the fields back in the order encodeBody writes them.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputChannel
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

data class ViewSponsoredMessage(
    val channel: InputChannel,
    val randomId: ByteArray,

    ) : TlFunctionSingleton {
    override val constructor: Int get() = 0xbeaedb94.toInt()

    override fun encodeBody(stream: AbstractSerializedData) {
        channel.encodeFull(stream)
        stream.writeByteArray(randomId)
    }

    /**
     * A data class would compare the ByteArray by reference. Here randomId is compared by content,
     * so identical bytes give equal requests, and hashCode hashes that content to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is ViewSponsoredMessage && channel == other.channel && randomId.contentEquals(other.randomId)
    }

    override fun hashCode(): Int {
        return Objects.hash(channel, randomId.contentHashCode())
    }
    override val encodedSize: Int get() {
        var size = 4
        size += channel?.encodedSize ?: 0
        // bytes plus length prefix and padding
        var randomIdSize = randomId.size
        // A 16-byte id gives 17, which is padded to 20, so the request takes 4 + the channel size
        // + 20 bytes. A 254-byte id takes a 4-byte prefix, giving 258, which is padded to 260.
        randomIdSize += if (randomIdSize < 254) 1 else 4
        val remainder = randomIdSize and 3
        if (remainder != 0) {
            randomIdSize += 4 - remainder
        }
        size += randomIdSize
        return size
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<ViewSponsoredMessage> {
        override val constructor: Int get() = 0xbeaedb94.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData) =
            ViewSponsoredMessage(channel = InputChannel.unsafeDecodeFull(stream), randomId = stream.readByteArray(true)!!)
    }
}
