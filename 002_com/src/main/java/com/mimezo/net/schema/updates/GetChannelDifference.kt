/*
 * Builds and parses a request that carries a force flag, a channel, a message filter, a pts
 * counter and a limit, and reads its reply as a ChannelDifference. encodeBody and the companion's
 * unsafeDecodeBody walk the fields in the same order: flags word, channel, filter, pts, limit. Any
 * change to one side must be mirrored on the other.
 */
package com.mimezo.net.schema.updates

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.ChannelMessagesFilter
import com.mimezo.net.schema.InputChannel
import com.mimezo.tgnet.AbstractSerializedData

class GetChannelDifference(
    val force: Boolean,
    val channel: InputChannel,
    val filter: ChannelMessagesFilter,
    val pts: Int,
    val limit: Int
) : TlFunctionSingleton {

    override val constructor: Int = 51854712

    /**
     * Constructor and flags take four bytes each, channel and filter add their own full encoded
     * sizes, and pts and limit add four bytes each.
     */
    override val encodedSize: Int
        get() = 4 + 4 + (channel?.encodedSize
            ?: 0) + (filter?.encodedSize ?: 0) + 4 + 4
    override fun encodeBody(stream: AbstractSerializedData) {
        // flags: bit 0 is force
        stream.writeInt32(if (force) 1 else 0)
        // Nested values are written with encodeFull and read back with unsafeDecodeFull, in the
        // same order as the decoder below.
        channel.encodeFull(stream)
        filter.encodeFull(stream)
        stream.writeInt32(pts)
        stream.writeInt32(limit)
    }

    /**
     * The reply stream is parsed as a full ChannelDifference, not as this request type.
     */
    override fun decodeResponse(stream: AbstractSerializedData): ChannelDifference =
        ChannelDifference.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<GetChannelDifference> {
        override val constructor: Int = 51854712

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetChannelDifference {
            val flags = stream.readInt32(true)
            // Only bit 0 is inspected: flags 1 or 3 give force true, flags 0 or 2 give false, and
            // other bits are ignored.
            val force = (flags and 1) != 0
            val channel = InputChannel.unsafeDecodeFull(stream)
            val filter = ChannelMessagesFilter.unsafeDecodeFull(stream)
            val pts = stream.readInt32(true)
            val limit = stream.readInt32(true)
            return GetChannelDifference(force, channel, filter, pts, limit)
        }

    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetChannelDifference) return false

        if (force != other.force) return false
        if (channel != other.channel) return false
        if (filter != other.filter) return false
        if (pts != other.pts) return false
        if (limit != other.limit) return false

        return true
    }

    /**
     * Combines the fields in declaration order with the usual multiplier of 31, so requests that
     * are equal under equals get the same hash.
     */
    override fun hashCode(): Int {
        var result = force.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + filter.hashCode()
        result = 31 * result + pts
        result = 31 * result + limit
        return result
    }

    override fun toString(): String {
        return "GetChannelDifference(force=$force, channel=$channel, filter=$filter, pts=$pts, limit=$limit)"
    }

}
