/*
 * A participants filter that carries one query string q, written as its only body field and read
 * back by the companion decoder. Equality and hashing depend on q alone, and encodedSize has to
 * match exactly what encodeBody writes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class ChannelParticipantsBanned(var q: String = "") : ChannelParticipantsFilter {
    override val constructor: Int = 338142689

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(q)
    }

    override val encodedSize: Int
        get() {
            var stringSize = TlString.encodedSize(q)
            // length prefix: one byte for short strings, four otherwise
            stringSize += if (stringSize < 254) 1 else 4
            // This pads the prefixed string to a multiple of four. For example, if
            // TlString.encodedSize gives 5, stringSize becomes 6 and rest is 2, so the total is 4
            // + 6 + 2 = 12, where the leading 4 is the constructor id.
            val rest = stringSize and 3
            return 4 + stringSize + (if (rest != 0) 4 - rest else 0)
        }

    override fun hashCode(): Int {
        return q.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelParticipantsBanned) return false
        if (q != other.q) return false

        return true
    }

    override fun toString() = "ChannelParticipantsBanned(q=$q)"


    companion object : TlMessageDecoder<ChannelParticipantsBanned> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelParticipantsBanned {
            // The !! makes decoding fail with an exception if the stream returns null instead of a
            // string.
            val q = stream.readString(true)!!
            return ChannelParticipantsBanned(q)
        }

        override val constructor: Int = 338142689
    }

}
