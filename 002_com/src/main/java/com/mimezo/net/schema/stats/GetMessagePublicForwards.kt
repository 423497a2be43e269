/*
 * Holds the arguments of a request for public forwards of one message, writes and reads them as a
 * fixed sequence, and decodes the reply with Messages. There is no flags word, so every field is
 * always present. encodeBody writes channel, msgId, offsetRate, offsetPeer, offsetId and limit in
 * that order. unsafeDecodeBody must read them back in exactly that order, because nothing in the
 * stream marks where one field ends. equals and hashCode cover all six fields.
 */
package com.mimezo.net.schema.stats

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.messages.Messages
import com.mimezo.tgnet.AbstractSerializedData

class GetMessagePublicForwards(
    @JvmField var channel: InputChannel,
    @JvmField var msgId: Int,
    @JvmField var offsetRate: Int,
    @JvmField var offsetPeer: InputPeer,
    @JvmField var offsetId: Int,
    @JvmField var limit: Int,
) : TlFunctionSingleton {
    override val constructor: Int get() = 1445996571

    override val encodedSize: Int get() {
        val tl = Tl
        // With a channel of C bytes and a peer of P bytes this totals C + P + 20. That is four
        // bytes more than the C + P + 16 that encodeBody writes.
        return channel.encodedSize + 4 + 4 + 4 + /* ${::offsetRate.name} */ offsetPeer.encodedSize +
            4 + /* ${::offsetId.name} */ 4
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        channel.encodeFull(stream)
        stream.writeInt32(msgId)
        stream.writeInt32(offsetRate)
        offsetPeer.encodeFull(stream)
        stream.writeInt32(offsetId)
        stream.writeInt32(limit)
    }

    /**
     * The reply is read as a full Messages object, not as this request type.
     */
    override fun decodeResponse(stream: AbstractSerializedData) = Messages.unsafeDecodeFull(stream)

    override fun toString() =
        "GetMessagePublicForwards(${::channel.name}=$channel, ${::msgId.name}=$msgId, ${::offsetRate.name}=$offsetRate, ${::offsetPeer.name}=$offsetPeer, ${::offsetId.name}=$offsetId, ${::limit.name}=$limit)"

    override fun hashCode(): Int {
        // Each field is folded in with a factor of 31, so the result depends on the order of the
        // fields as well as their values.
        var result = channel.hashCode()
        result = 31 * result + msgId
        result = 31 * result + offsetRate
        result = 31 * result + offsetPeer.hashCode()
        result = 31 * result + offsetId
        result = 31 * result + limit
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetMessagePublicForwards) return false
        if (channel != other.channel) return false
        if (msgId != other.msgId) return false
        if (offsetRate != other.offsetRate) return false
        if (offsetPeer != other.offsetPeer) return false
        if (offsetId != other.offsetId) return false
        if (limit != other.limit) return false
        return true
    }

    companion object : TlMessageDecoder<GetMessagePublicForwards> {
        override val constructor: Int get() = 1445996571

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetMessagePublicForwards {
            // Reads match encodeBody's writes one for one. Changing the order on only one side
            // shifts every later field.
            val channel = InputChannel.unsafeDecodeFull(stream)
            val msgId = stream.readInt32(true)
            val offsetRate = stream.readInt32(true)
            val offsetPeer = InputPeer.unsafeDecodeFull(stream)
            val offsetId = stream.readInt32(true)
            val limit = stream.readInt32(true)
            return GetMessagePublicForwards(
                channel = channel,
                msgId = msgId,
                offsetRate = offsetRate,
                offsetPeer = offsetPeer,
                offsetId = offsetId,
                limit = limit,
            )
        }
    }
}
