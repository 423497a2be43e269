/*
 * Holds a channel id and an access hash and converts them to and from the stream as two 64-bit
 * values, channelId first; the companion decoder reads them back in that order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Defines a channel
 */
public class InputChannelItem(
    /**
     * Channel ID
     */
    public var channelId: Long,
    /**
     * Channel access hash
     */
    public var accessHash: Long,
) : InputChannel {

    override val constructor: Int = -212145112

    override val encodedSize: Int
        get(): Int = 20

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(channelId)
        stream.writeInt64(accessHash)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is InputChannelItem) {
            return false
        }

        if (channelId != other.channelId) {
            return false
        }

        if (accessHash != other.accessHash) {
            return false
        }

        return true
    }

    /**
     * Both fields are combined with the factor 31. Because the fields are vars, changing one while
     * the instance is held in a hash set or used as a map key changes its hash.
     */
    override fun hashCode(): Int {
        var hashCode = channelId.hashCode()
        hashCode = hashCode * 31 + accessHash.hashCode()

        return hashCode
    }

    override fun toString(): String = "InputChannelItem(channelId=$channelId, accessHash=$accessHash)"

    public companion object : TlMessageDecoder<InputChannelItem> {
        override val constructor: Int = -212145112

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputChannelItem {
            val channelId = stream.readInt64(true)
            val accessHash = stream.readInt64(true)

            return InputChannelItem(
                channelId = channelId,
                accessHash = accessHash,
            )
        }
    }
}
