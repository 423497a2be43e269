/*
 * Encodes and decodes a restriction entry of three strings, written and read in the fixed order
 * platform, reason, text. encodedSize sums the padded size of each string through a local helper
 * and adds one extra 32-bit word.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class RestrictionReason(
    var platform: String,
    var reason: String,
    var text: String,
) : TlType, TlMessage {
    override val constructor: Int get() = -797791052

    override fun encodeBody(stream: AbstractSerializedData) = with(Tl) {
        stream.writeString(platform)
        stream.writeString(reason)
        stream.writeString(text)
    }

    override val encodedSize: Int get() = with(Tl) {
        // raw string bytes plus length prefix and trailing bytes
        fun stringSize(value: String): Int {
            var size = TlString.encodedSize(value)
            size += if (size < 254) 1 else 4
            val remainder = size and 3
            // Rounds up to a multiple of four: a 10-byte string gives 11 with its prefix, leaves
            // remainder 3 and becomes 12.
            return size + if (remainder == 0) 0 else 4 - remainder
        }
        var acc = 0
        acc += stringSize(platform)
        acc += 4
        acc += stringSize(reason)
        acc += stringSize(text)
        acc
    }

    companion object : TlMessageDecoder<RestrictionReason> {
        override val constructor: Int get() = -797791052

        override fun unsafeDecodeBody(stream: AbstractSerializedData): RestrictionReason = with(Tl) {
            val platform = stream.readString(true)
            val reason = stream.readString(true)
            val text = stream.readString(true)
            // Each !! throws NullPointerException if readString returned null, so a decoded record
            // always holds three non-null strings.
            RestrictionReason(platform!!, reason!!, text!!)
        }
    }
}
