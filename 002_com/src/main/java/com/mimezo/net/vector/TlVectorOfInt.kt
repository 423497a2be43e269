/*
 * A list of Int that writes itself as a vector: the shared vector constructor, the count, then
 * each value as a bare int32 with no constructor. The companion reads the count and then that many
 * values.
 */
package com.mimezo.net.vector

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/** A boxed vector of bare 32-bit numbers. */
class TlVectorOfInt(capacity: Int) : ArrayList<Int>(capacity.coerceAtLeast(0)), TlMessage {
    override val constructor: Int
        get() = TlVector.CONSTRUCTOR

    override val encodedSize: Int
        get() = 8 + 4 * size

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(size)
        forEach { stream.writeInt32(it) }
    }

    companion object : TlMessageDecoder<TlVectorOfInt> {
        override val constructor: Int
            get() = TlVector.CONSTRUCTOR

        override fun unsafeDecodeBody(stream: AbstractSerializedData): TlVectorOfInt {
            val count = stream.readInt32(true)
            // A negative count gives capacity 0 through coerceAtLeast instead of making ArrayList
            // throw, and the loop then adds nothing.
            val result = TlVectorOfInt(count)
            for (i in 0 until count) {
                result.add(stream.readInt32(true))
            }
            return result
        }
    }
}
