/*
 * Writes and reads a reaction tally as a flags word, the reaction string and the count, with bit 0
 * of the flags carrying chosen; the decoder must read the fields in the same order that encodeBody
 * writes them.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.custom.ReactionCountCustom
import com.mimezo.tgnet.AbstractSerializedData

data class ReactionCount(
    var chosen: Boolean,
    var reaction: String,
    var count: Int
) : TlType, TlMessage {
    val custom = ReactionCountCustom.create(this)

    constructor() : this(false, "", 0)

    override val encodedSize: Int get() {
        var size = 4 // constructor
        size += 4 // flags
        var stringSize = TlString.encodedSize(reaction)
        // Example: a reaction whose TlString.encodedSize is 5 gets a 1-byte prefix (6) and 2 pad
        // bytes (8), so the total is 4+4+8+4 = 20.
        stringSize += if (stringSize < 254) 1 else 4 // length prefix
        val remainder = stringSize and 3
        size += stringSize + if (remainder != 0) 4 - remainder else 0
        size += 4 // count
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        var flags = 0
        if (chosen) {
            flags = flags or 1
        }
        stream.writeInt32(flags)
        stream.writeString(reaction)
        stream.writeInt32(count)
    }

    companion object : TlMessageDecoder<ReactionCount> {
        override val constructor: Int = 0x6fb250d1

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ReactionCount {
            val flags = stream.readInt32(true)

            // Only bit 0 is kept, so any other flag bits from the sender are lost when the object
            // is encoded again.
            val chosen = flags and 1 != 0
            val reaction = stream.readString(true)
            val count = stream.readInt32(true)

            // If readString returns null, the !! throws here.
            return ReactionCount(chosen, reaction!!, count)
        }
    }

    override val constructor: Int
        get() = Companion.constructor
}
