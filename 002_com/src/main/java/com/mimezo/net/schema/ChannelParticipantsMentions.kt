/*
 * A participants filter with two optional fields, a query string and a top message id, written
 * after a flags word whose bits say which fields follow. encodeBody, encodedSize and the companion
 * decoder must agree on the bit assignment and on the field order: flags, then q, then topMsgId.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class ChannelParticipantsMentions(var q: String? = null, var topMsgId: Int? = null) : ChannelParticipantsFilter {
    override val constructor: Int = -531931925

    override fun encodeBody(stream: AbstractSerializedData) {
        val qIsPresent = q != null
        val topMsgIdIsPresent = topMsgId != null
        // Bit 1 marks q and bit 2 marks topMsgId. For example, q = "ab" with topMsgId = 5 gives
        // flags 3, while both null gives 0 and only the flags word is written.
        val flags = (if (topMsgIdIsPresent) 2 else 0) or (if (qIsPresent) 1 else 0)
        stream.writeInt32(flags)
        if (qIsPresent) {
            stream.writeString(q!!)
        }
        if (topMsgIdIsPresent) {
            stream.writeInt32(topMsgId!!)
        }
    }

    override val encodedSize: Int
        get() {
            // constructor id and flags
            var size = 8
            // The local copy lets the smart cast to non-null work, which the mutable property q
            // would not allow.
            val q = q
            if (q != null) {
                var stringSize = TlString.encodedSize(q)
                // length prefix: one byte for short strings, four otherwise
                stringSize += if (stringSize < 254) 1 else 4
                val rest = stringSize and 3
                size += stringSize + (if (rest != 0) 4 - rest else 0)
            }
            // For example, with only topMsgId set the total is 8 + 4 = 12.
            if (topMsgId != null) {
                size += 4
            }
            return size
        }

    override fun hashCode(): Int {
        // In Kotlin, hashCode on a null value gives 0, so absent fields still hash consistently
        // with equals.
        var result = q.hashCode()
        result = 31 * result + topMsgId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelParticipantsMentions) return false
        if (q != other.q) return false
        if (topMsgId != other.topMsgId) return false

        return true
    }

    override fun toString() = "ChannelParticipantsMentions(q=$q, topMsgId=$topMsgId)"


    companion object : TlMessageDecoder<ChannelParticipantsMentions> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelParticipantsMentions {
            // Fields are read in the same order encodeBody writes them. A clear bit leaves its
            // field null and consumes no bytes, and any other flag bits are ignored.
            val flags = stream.readInt32(true)
            val qPresence = (flags and 1) != 0
            val topMsgIdPresence = (flags and 2) != 0

            val q: String? = if (qPresence) {
                stream.readString(true)
            } else {
                null
            }

            val topMsgId: Int? = if (topMsgIdPresence) {
                stream.readInt32(true)
            } else {
                null
            }

            return ChannelParticipantsMentions(q, topMsgId)
        }

        override val constructor: Int = -531931925
    }

}
