/*
 * A request that holds a list of 64-bit ids, and whose reply is a Bool. The ids travel as one
 * vector: a header word, the count, then each id as 8 bytes. The companion reads that same shape
 * back and rejects any other header.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

class ReadFeaturedStickers(val id: ArrayList<Long> = ArrayList()) : TlFunctionSingleton {

    override fun encodeBody(stream: AbstractSerializedData) {
        // vector header, then element count
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(id.size)
        id.forEach { stream.writeInt64(it) }
    }

    /**
     * Each id costs 8 bytes, the header and count add 8, and 4 more sit on top. Three ids give 4 +
     * 8 + 24 = 36.
     */
    override val encodedSize: Int
        get() = 4 + (8 + id.size * 8)

    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ReadFeaturedStickers) {
            return false
        }
        if (id != other.id) {
            return false
        }
        return true
    }

    /**
     * Uses the list's hash, so adding to id after putting the object in a hash set changes its
     * hash.
     */
    override fun hashCode() = id.hashCode()

    override fun toString() = "ReadFeaturedStickers(id=$id)"

    override val constructor: Int
        get() = Companion.constructor

    companion object : TlMessageDecoder<ReadFeaturedStickers> {

        override val constructor = 0x5b118126

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ReadFeaturedStickers {
            val magic = stream.readInt32(true)
            // A wrong header throws UnknownConstructor carrying the value that was actually read.
            if (magic != 0x1cb5c415) {
                throw UnknownConstructor(magic.toUInt(), intArrayOf())
            }
            val count = stream.readInt32(true)
            val list = ArrayList<Long>()
            // A negative count makes repeat read nothing, and the result is an empty list.
            repeat(count) { list.add(stream.readInt64(true)) }
            return ReadFeaturedStickers(list)
        }
    }
}
