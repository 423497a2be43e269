/*
 * Builds a request that carries an InputGroupCall and a list of Int sources, sizes it before
 * writing, and decodes its reply as a TlVectorOfInt. The companion reads the body back in the same
 * order that encodeBody writes it: the call first, then the boxed Int vector.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlVector
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputGroupCall
import com.mimezo.net.vector.TlVectorOfInt
import com.mimezo.tgnet.AbstractSerializedData

data class CheckGroupCall(
    var call: InputGroupCall,
    var sources: ArrayList<Int>,
) : TlFunctionSingleton {

    /**
     * The literal is larger than Int.MAX_VALUE, so toInt() wraps it to a negative signed Int. The
     * companion repeats the same value so that encoding and decoding use the same id.
     */
    override val constructor: Int get() = 3046963575.toInt()

    /**
     * The size counts the 4-byte constructor id, which encodeBody does not write itself.
     */
    override val encodedSize: Int get() {
        // constructor id
        var encodedSize = 4
        encodedSize += Tl.encodedSize(call)

        encodedSize += TlVector.encodedSize(4, sources)

        return encodedSize
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        Tl.encode(stream, call)

        TlVector.encodeBox(stream, sources) { stream.writeInt32(it) }
    }

    override fun decodeResponse(stream: AbstractSerializedData) : TlVectorOfInt {
        return TlVectorOfInt.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<CheckGroupCall> {
        override val constructor: Int get() = 3046963575.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): CheckGroupCall {
            val call = InputGroupCall.unsafeDecodeFull(stream)
            // vector of int: vector constructor, count, then the items
            val vectorConstructor = stream.readInt32(true)
            // Any leading id other than the expected vector constructor throws here, before the
            // count is read.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
            }
            val count = stream.readInt32(true)
            // A count of zero gives an empty list. A negative count throws
            // IllegalArgumentException instead of silently decoding nothing.
            require(count >= 0) { "negative vector size: $count" }
            val sources = ArrayList<Int>()
            for (i in 0 until count) {
                sources.add(stream.readInt32(true))
            }
            return CheckGroupCall(call, sources)
        }
    }
}
