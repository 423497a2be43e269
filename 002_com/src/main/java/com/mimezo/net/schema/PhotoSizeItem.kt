/*
 * Models one fixed-size photo size entry with a type string, width, height and byte size, writing
 * and reading them in the same order so that a decoded value matches what encodeBody wrote.
 * encodedSize counts the leading constructor id plus the body, whereas encodeBody writes only the
 * body fields. Equality and hashing cover all four fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class PhotoSizeItem(
    override val type: String,
    public val w: Int,
    public val h: Int,
    public val size: Int,
) : PhotoSize {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(type)
        stream.writeInt32(w)
        stream.writeInt32(h)
        stream.writeInt32(size)
    }

    override val constructor: Int
        get() = 1976012384

    override val encodedSize: Int
        get() = run {
            var size = 4 // constructor
            // type: String, with length prefix and padding
            var typeSize = TlString.encodedSize(type)
            // A length below 254 takes a one-byte prefix, otherwise four bytes; e.g. if
            // TlString.encodedSize gives 5, the total becomes 6, 6 and 3 is 2, so 2 pad bytes make
            // 8.
            typeSize += if (typeSize < 254) 1 else 4
            val typePadding = typeSize and 3
            size += typeSize + (if (typePadding == 0) 0 else 4 - typePadding)
            size += 4 // w: Int
            size += 4 // h: Int
            size += 4 // size: Int
            size
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoSizeItem) return false
        if (type != other.type) return false
        if (w != other.w) return false
        if (h != other.h) return false
        if (size != other.size) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + w
        result = 31 * result + h
        result = 31 * result + size
        return result
    }

    override fun toString(): String =
        "PhotoSizeItem(type=$type, w=$w, h=$h, size=$size)"

    public companion object : TlMessageDecoder<PhotoSizeItem> {
        /**
         * Fields are read in the exact order encodeBody writes them; reordering either side breaks
         * decoding.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PhotoSizeItem = PhotoSizeItem(
            type = stream.readString(true),
            w = stream.readInt32(true),
            h = stream.readInt32(true),
            size = stream.readInt32(true)
        )

        override val constructor: Int get() {
            return 1976012384
        }
    }
}
