/*
 * Request carrying a list of 64-bit ids, encoded as a TL vector: the vector constructor, the entry
 * count, then each id as an int64. The companion decodes that same body back into a new instance,
 * while decodeResponse passes the reply stream to Chats.unsafeDecodeFull. encodedSize must stay in
 * step with encodeBody, so a change to the body layout means updating both.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

class GetChats(var id: ArrayList<Long>) : TlFunctionSingleton {
    override val constructor: Int
        get() = 0x49e9528f

    constructor() : this(ArrayList())

    // constructor id + vector header (id and count) + one int64 per entry
    override val encodedSize: Int
        get() = Int.SIZE_BYTES + Int.SIZE_BYTES * 2 + id.size * Long.SIZE_BYTES

    /**
     * For three ids this writes 4 + 4 + 24 = 32 body bytes; encodedSize reports 36 because it also
     * counts the constructor id, as its comment says.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        // TL vector constructor id
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(this.id.size)
        for (value in this.id) {
            stream.writeInt64(value)
        }
    }

    override fun decodeResponse(stream: AbstractSerializedData): Chats {
        return Chats.unsafeDecodeFull(
            stream
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetChats) return false

        // List equality compares element by element in order, so the same ids in a different order
        // are unequal.
        if (this.id != other.id) return false

        return true
    }

    override fun hashCode(): Int = this.id.hashCode()

    override fun toString(): String = "GetChats(id=$id)"

    companion object : TlMessageDecoder<GetChats>{
        override val constructor: Int
            get() = 0x49e9528f

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetChats {
            // Any header other than the vector constructor throws UnknownConstructor before a
            // count is read.
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 0x1cb5c415) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
            }
            val count = stream.readInt32(true)
            val list = ArrayList<Long>()
            // A zero or negative count yields an empty list; ids keep their stream order, and
            // duplicates are kept.
            for (i in 0 until count) {
                list.add(stream.readInt64(true))
            }
            return GetChats(list)
        }
        
    }
}
