/*
 * Records a change of description as prevValue and newValue strings, written and read in that
 * order by encodeBody and the companion's unsafeDecodeBody. It is the class that
 * ChannelAdminLogEventAction's dispatcher picks for constructor 1427671598.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

/**
 * @property prevValue previous value of the description
 * @property newValue new value of the description
 */
class ChannelAdminLogEventActionChangeAbout(
    var prevValue: String,
    var newValue: String
) : ChannelAdminLogEventAction {

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(prevValue)
        stream.writeString(newValue)
    }

    /**
     * Both strings are sized with their prefix and padding, and the middle 4 is the extra 4 bytes
     * every size here adds; with 3 bytes per string this gives 4 + 4 + 4 = 12.
     */
    override val encodedSize: Int get() {
        return (
                stringEncodedSize(prevValue)
                        + 4
                        + stringEncodedSize(newValue)
                )
    }

    /** Size of [value] on the wire: length prefix, bytes and padding. */
    private fun stringEncodedSize(value: String): Int {
        var size = TlString.encodedSize(value)
        // The prefix width depends on the raw byte count: 253 bytes gives 254 and then 256, while
        // 254 bytes takes the 4-byte prefix and gives 258 and then 260.
        size += if (size < 254) 1 else 4
        val remainder = size and 3
        return size + if (remainder == 0) 0 else 4 - remainder
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelAdminLogEventActionChangeAbout) return false

        if (prevValue != other.prevValue) return false
        if (newValue != other.newValue) return false

        return true
    }

    override fun hashCode(): Int {
        return prevValue.hashCode() * 31 + newValue.hashCode()
    }

    override fun toString(): String {
        return "ChannelAdminLogEventActionChangeAbout(prevValue=$prevValue, newValue=$newValue)"
    }

    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<ChannelAdminLogEventActionChangeAbout> {

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionChangeAbout {

            val prevValue = stream.readString(true)
            val newValue = stream.readString(true)

            // The !! calls turn a null from readString into a NullPointerException rather than an
            // object with a missing value.
            return ChannelAdminLogEventActionChangeAbout(
                prevValue!!,
                newValue!!
            )
        }

        override val constructor = 1427671598
    }
}
