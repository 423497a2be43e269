/*
 * Writes and reads boxed vectors: the vector constructor, a 32-bit count, then each element. The
 * box helpers take per-element lambdas, so callers choose how elements are written or read.
 */
package com.mimezo.net

import com.mimezo.tgnet.AbstractSerializedData

/**
 * Boxed vectors inside other objects: the vector constructor, the count, then the elements.
 * Decoding of a whole vector message uses com.mimezo.net.vector.TlVector.
 */
object TlVector {
    const val CONSTRUCTOR = 0x1cb5c415

    val List<TlMessageEncoder>.encodedSize: Int
        get() = TlVector.encodedSize(this)

    /**
     * Eight bytes for the constructor and count, plus each element's full size, so three 12-byte
     * elements give 44.
     */
    fun encodedSize(list: List<TlMessageEncoder>): Int = 8 + list.sumOf { it.encodedSize }

    /**
     * Used for elements of one fixed size: three 8-byte values give 8 + 24 = 32.
     */
    fun encodedSize(elementSize: Int, list: List<*>): Int = 8 + elementSize * list.size

    fun <T : TlMessageEncoder> AbstractSerializedData.writeVector(list: List<T>) = encode(this, list)

    fun encode(stream: AbstractSerializedData, list: List<TlMessageEncoder>) {
        encodeBox(stream, list) { it.encodeFull(stream) }
    }

    /**
     * Each element is read with its own constructor through the decoder's unsafeDecodeFull.
     */
    fun <T : TlMessageEncoder> decode(decoder: TlDecoder<T>, stream: AbstractSerializedData): ArrayList<T> =
        decodeBox(stream) { decoder.unsafeDecodeFull(stream) }

    fun <T> encodeBox(stream: AbstractSerializedData, list: List<T>, write: (T) -> Unit) {
        stream.writeInt32(CONSTRUCTOR)
        stream.writeInt32(list.size)
        list.forEach(write)
    }

    fun <T> decodeBox(stream: AbstractSerializedData, read: () -> T): ArrayList<T> {
        val constructor = stream.readInt32(true)
        if (constructor != CONSTRUCTOR) {
            throw UnknownConstructor(constructor.toUInt(), intArrayOf(CONSTRUCTOR))
        }
        val count = stream.readInt32(true)
        // A negative count gives capacity 0 and the loop runs zero times, so the result is an
        // empty list.
        val result = ArrayList<T>(count.coerceAtLeast(0))
        for (i in 0 until count) {
            result.add(read())
        }
        return result
    }
}
