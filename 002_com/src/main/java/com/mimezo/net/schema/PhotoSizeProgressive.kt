/*
 * Models a photo size entry carrying a type string, width, height and a list of Int sizes.
 * encodeBody writes the fields and then the list as a vector constructor, a count and each
 * element, and unsafeDecodeBody reads back the same sequence, rejecting a different vector id or a
 * negative count. encodedSize adds the leading constructor id to the body length. Equality and
 * hashing compare the list by its elements.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public class PhotoSizeProgressive(
    override val type: String,
    public val w: Int,
    public val h: Int,
    public val sizes: ArrayList<Int>,
) : PhotoSize {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(type)
        stream.writeInt32(w)
        stream.writeInt32(h)
        stream.writeInt32(481674261) // vector constructor
        stream.writeInt32(sizes.size)
        for (item in sizes) {
            stream.writeInt32(item)
        }
    }

    override val constructor: Int
        get() = -96535659

    override val encodedSize: Int
        get() = run {
            var size = 4 // constructor
            // type: String, with length prefix and padding
            var typeSize = TlString.encodedSize(type)
            // The prefix is one byte under 254, else four; the sum is then rounded up to a
            // multiple of 4, e.g. 10 becomes 12.
            typeSize += if (typeSize < 254) 1 else 4
            val typePadding = typeSize and 3
            size += typeSize + (if (typePadding == 0) 0 else 4 - typePadding)
            size += 4 // w: Int
            size += 4 // h: Int
            size += 8 // sizes: vector constructor and count
            // Each element costs 4 bytes, so three sizes add 12, for 20 bytes of vector in total.
            size += 4 * sizes.size // sizes: Int elements
            size
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoSizeProgressive) return false
        if (type != other.type) return false
        if (w != other.w) return false
        if (h != other.h) return false
        if (sizes != other.sizes) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + w
        result = 31 * result + h
        result = 31 * result + sizes.hashCode()
        return result
    }

    override fun toString(): String =
        "PhotoSizeProgressive(type=$type, w=$w, h=$h, sizes=$sizes)"

    public companion object : TlMessageDecoder<PhotoSizeProgressive> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PhotoSizeProgressive =
            PhotoSizeProgressive(
            type = stream.readString(true),
            w = stream.readInt32(true),
            h = stream.readInt32(true),
            sizes = run {
                val vectorConstructor = stream.readInt32(true)
                // Any other id aborts decoding with UnknownConstructor instead of misreading the
                // following words as a count.
                if (vectorConstructor != 481674261) {
                    throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
                }
                val count = stream.readInt32(true)
                // A zero count gives an empty list; a negative one fails with
                // IllegalArgumentException via require.
                require(count >= 0) { "Invalid vector count: $count" }
                val list = ArrayList<Int>()
                for (i in 0 until count) {
                    list.add(stream.readInt32(true))
                }
                list
            }
        )

        override val constructor: Int get() {
            return -96535659
        }
    }
}
