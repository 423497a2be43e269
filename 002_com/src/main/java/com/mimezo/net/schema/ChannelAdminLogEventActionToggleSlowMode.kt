/*
 * Holds an admin-log action with two Int values written as raw 32-bit integers, so its size is
 * fixed; the companion decoder reads them back positionally, prevValue first, so the write order
 * must match.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class ChannelAdminLogEventActionToggleSlowMode(
    var prevValue: Int,
    var newValue: Int
) : ChannelAdminLogEventAction {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(prevValue)
        stream.writeInt32(newValue)
    }

    /**
     * Combines the fields as 31 * prevValue + newValue, so 10 and 30 give 340.
     */
    override fun hashCode(): Int {
        var result = prevValue
        result = 31 * result + newValue
        return result
    }
    /**
     * 12 is 4 bytes plus the two 4-byte ints written by encodeBody.
     */
    override val encodedSize: Int get() = 12
    override val constructor: Int get() = CONSTRUCTOR
    companion object : TlMessageDecoder<ChannelAdminLogEventActionToggleSlowMode> {
        val CONSTRUCTOR = 0x53909779.toInt()
        override val constructor: Int get() = CONSTRUCTOR
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionToggleSlowMode {
            return ChannelAdminLogEventActionToggleSlowMode(
                stream.readInt32(true),
                stream.readInt32(true)
            )
        }
    }
}
