/*
 * Represents the admin-log action in which a channel's username changed, holding the previous and
 * the new value as strings. encodeBody writes them with writeString in that order, and the
 * companion decoder reads them back in the same order. equals, hashCode and toString all work on
 * the two values, and encodedSize sums stringSize for each.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class ChannelAdminLogEventActionChangeUsername(
    var prevValue: String,
    var newValue: String,
) : ChannelAdminLogEventAction {
    override val constructor: Int = 1783299128

    override val encodedSize: Int get() = stringSize(prevValue) + 4 + stringSize(newValue)

    // Length prefix takes 1 byte below 254 bytes of text, 4 bytes otherwise, followed by padding.
    private fun stringSize(value: String): Int {
        var size = TlString.encodedSize(value)
        size += if (size < 254) 1 else 4
        // Near the 254 boundary: 252 becomes 253 and pads 3 bytes to 256; 253 becomes 254 and pads
        // 2 to 256; 254 takes the 4-byte prefix, becomes 258, and pads 2 to 260.
        val remainder = size and 3
        return size + if (remainder == 0) 0 else 4 - remainder
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(prevValue)
        stream.writeString(newValue)
    }

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is ChannelAdminLogEventActionChangeUsername -> false
            prevValue != other.prevValue -> false
            newValue != other.newValue -> false
            else -> true
        }

    override fun hashCode(): Int {
        var r = prevValue.hashCode()
        r = 31 * r + newValue.hashCode()
        return r
    }

    override fun toString(): String = "ChannelAdminLogEventActionChangeUsername(prevValue=$prevValue, newValue=$newValue)"

    companion object : TlMessageDecoder<ChannelAdminLogEventActionChangeUsername> {
        override val constructor = 1783299128

        /**
         * Each !! throws NullPointerException if readString returns null, so decoding fails there
         * rather than creating an object with a missing username.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionChangeUsername =
            ChannelAdminLogEventActionChangeUsername(
                prevValue = stream.readString(true)!!,
                newValue = stream.readString(true)!!,
            )
    }
}
