/*
 * Holds an srpId and two byte arrays and serializes them as an int64 followed by both arrays. The
 * companion decodes them in the same order. Because the arrays are compared by content, equals and
 * hashCode use contentEquals and contentHashCode instead of references.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Objects

class InputCheckPasswordSRPItem(var srpId: Long, var a: ByteArray, var m1: ByteArray) : InputCheckPasswordSRP {

    /**
     * With a zero id and empty arrays, each array sizes to 4, so encodedSize is 12 + 4 + 4 = 20.
     */
    constructor() :this(0, ByteArray(0), ByteArray(0))

    override val constructor: Int get() = -763367294

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(srpId)
        stream.writeByteArray(a)
        stream.writeByteArray(m1)
    }

    /**
     * 12 is the 8-byte srpId plus the same fixed 4 that the empty variant reports.
     */
    override val encodedSize: Int
        get() = 12 + byteArraySize(a) + byteArraySize(m1)

    // Array length plus its length prefix and padding.
    private fun byteArraySize(value: ByteArray): Int {
        var size = value.size
        // A 32-byte array gives 33, then pads 3 to 36. A 300-byte array gives 304, already
        // aligned.
        size += if (size < 254) 1 else 4
        val padding = size and 3
        return size + (if (padding == 0) 0 else 4 - padding)
    }

    override fun equals(other: Any?): Boolean = other is InputCheckPasswordSRPItem && srpId == other.srpId && a contentEquals other.a && m1 contentEquals other.m1

    override fun hashCode(): Int = Objects.hash(srpId, a.contentHashCode(), m1.contentHashCode())

    override fun toString(): String = "InputCheckPasswordSRPItem(srpId=$srpId, a=${a.contentToString()}, m1=${m1.contentToString()})"

    companion object : TlMessageDecoder<InputCheckPasswordSRPItem> {

        override val constructor: Int get() = -763367294

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputCheckPasswordSRPItem {
            val srpId = stream.readInt64(true)
            val a = stream.readByteArray(true)
            val m1 = stream.readByteArray(true)
            // A null array from the stream makes !! throw a NullPointerException.
            return InputCheckPasswordSRPItem(
                srpId,
                a!!,
                m1!!
            )
        }
    }
}
