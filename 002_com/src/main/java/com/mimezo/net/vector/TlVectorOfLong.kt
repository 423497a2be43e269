/*
 * A list of Long that writes itself as a vector: the shared vector constructor, the count, then
 * each value as a bare int64 with no constructor. The companion reads the count and then that many
 * values.
 */
package com.mimezo.net.vector

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/** A boxed vector of bare 64-bit numbers. */
class TlVectorOfLong(capacity: Int) : ArrayList<Long>(capacity.coerceAtLeast(0)), TlMessage {
    override val constructor: Int
        get() = TlVector.CONSTRUCTOR

    override val encodedSize: Int
        get() = 8 + 8 * size

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(size)
        forEach { stream.writeInt64(it) }
    }

    companion object : TlMessageDecoder<TlVectorOfLong> {
        override val constructor: Int
            get() = TlVector.CONSTRUCTOR

        override fun unsafeDecodeBody(stream: AbstractSerializedData): TlVectorOfLong {
            val count = stream.readInt32(true)
            // A negative count gives capacity 0 through coerceAtLeast instead of making ArrayList
            // throw, and the loop then adds nothing.
            val result = TlVectorOfLong(count)
            for (i in 0 until count) {
                result.add(stream.readInt64(true))
            }
            return result
        }
    }
}
