/*
 * Encodes an update carrying a channel id and an optional pts, using a flags word whose bit 1 says
 * whether pts follows the channel id. The companion decoder reads flags first and reads pts only
 * when that bit is set, so a null pts adds no bytes.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class UpdateChannelTooLong(
    public var channelId: Long,
    public var pts: Int?,
) : Update {
    public override val constructor: Int get() = UpdateChannelTooLong.constructor

    public override fun encodeBody(stream: AbstractSerializedData) {
        val tl = Tl
        // Flags is 1 when pts is present and 0 otherwise. It must come before channelId because
        // the decoder reads it first.
        stream.writeInt32((if (pts != null) 1 else 0))
        stream.writeInt64(channelId)
        if (pts != null) {
            stream.writeInt32(pts!!)
        }
    }

    public override val encodedSize: Int get() {
        val tl = Tl
        var size = 0
        // Constructor id, flags and channelId
        size += 16
        // For example, with pts set the total is 16 + 4 = 20 bytes; without it, 16.
        size += (if (pts != null) Int.SIZE_BYTES else 0)
        return size
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UpdateChannelTooLong) {
            return false
        }
        if (this.channelId != other.channelId) {
            return false
        }
        if (this.pts != other.pts) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        var result = channelId.hashCode()
        // A null pts hashes to 0, which matches equals treating two null values as equal.
        result = result * 31 + (if (pts == null) 0 else pts.hashCode())
        return result
    }

    public override fun toString(): String = "UpdateChannelTooLong(channelId=$channelId, pts=$pts)"

    public companion object : TlMessageDecoder<UpdateChannelTooLong> {
        public override val constructor: Int
            get() = 277713951

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateChannelTooLong {
            val flags = stream.readInt32(true)
            val tl = Tl
            val hasPts = ((flags and 0b00000000000000000000000000000001) != 0)

            val channelId = stream.readInt64(true)
            // When the bit is clear, pts stays null, so encoding the result again writes flags 0.
            val pts = if (hasPts) stream.readInt32(true) else null
            return UpdateChannelTooLong(channelId, pts)
        }
    }
}
