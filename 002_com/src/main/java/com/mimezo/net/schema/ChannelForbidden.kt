/*
 * Models a forbidden channel as a Chat variant holding ids, a title and an optional until date.
 * The body is encoded as a flags word, two 64-bit values, a string and, only when present, a
 * trailing int. The flags word carries three booleans and also marks whether untilDate exists. The
 * decoder relies on that mark to decide whether to read the last int. encodedSize has to stay in
 * step with encodeBody's writes.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class ChannelForbidden(
    @get:JvmName("getBroadcast")
    val broadcast: Boolean,
    @get:JvmName("getMegagroup")
    val megagroup: Boolean,
    override val id: Long,
    @get:JvmName("getAccessHash")
    val accessHash: Long,
    @get:JvmName("getTitle")
    val title: String,
    @get:JvmName("getUntilDate")
    @set:JvmName("setUntilDate")
    var untilDate: Int?,
    @get:JvmName("getBroadcastList")
    val broadcastList: Boolean,
) : Chat {
    override val constructor: Int
        get() = 0x17d493d5u.toInt()

    /**
     * The base of 24 is 4 for the id, 4 for the flags and 8 each for the two longs. Example: with
     * untilDate set, the size is 24 plus title.encodedSize plus 4.
     */
    override val encodedSize: Int
        get() {
            Tl.run {
                    // constructor id, flags, id and access hash
                    var result: Int = 24
                result += title.encodedSize
                untilDate?.let {
                    result += 4
                }
                return result
            }
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        Tl.run {
            // broadcastList uses the top bit, which makes flags a negative Int whenever it is set.
            val flags: Int = (
                (if (broadcast) 0x20 else 0) or
                (if (megagroup) 0x100 else 0) or
                (if (untilDate != null) 0x10000 else 0) or
                (if (broadcastList) 0x80000000.toInt() else 0) 
            )
            stream.writeInt32(flags)
            stream.writeInt64(id)
            stream.writeInt64(accessHash)
            stream.writeString(title)
            // The !! is needed because untilDate is a var property, so Kotlin does not smart-cast
            // it after the null check.
            if (untilDate != null) stream.writeInt32(untilDate!!)
        }
    }

    companion object : TlMessageDecoder<ChannelForbidden> {
        override val constructor: Int
            get() = 0x17d493d5u.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelForbidden {
            Tl.run {
                    // Reads must follow the write order exactly: flags, id, access hash, title,
                    // then the optional until date.
                    val flags: Int = stream.readInt32(true)
                val broadcast: Boolean = (flags and 0x20) != 0
                val megagroup: Boolean = (flags and 0x100) != 0
                val hasUntilDate: Boolean = (flags and 0x10000) != 0
                // The != 0 test still detects the top bit even though it makes flags negative.
                val broadcastList: Boolean = (flags and 0x80000000.toInt()) != 0
                val id: Long = stream.readInt64(true)
                val accessHash: Long = stream.readInt64(true)
                val title: String = stream.readString(true)
                // When the presence bit is clear, nothing is read and untilDate stays null, so
                // absence survives a round trip.
                val untilDate: Int? = if (hasUntilDate) stream.readInt32(true) else null
                    return ChannelForbidden(broadcast, megagroup, id, accessHash, title, untilDate, broadcastList)
            }
        }

    }
}
