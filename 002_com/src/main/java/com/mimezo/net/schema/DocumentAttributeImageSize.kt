/*
 * Carries a width and height pair that encodes as two 32-bit ints, w first and then h; the
 * companion decoder reads them back in that same order, and the pair alone decides equality and
 * hashing.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class DocumentAttributeImageSize(
    var w: Int = 0,
    var h: Int = 0
): DocumentAttribute {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(w)
        stream.writeInt32(h)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentAttributeImageSize) return false

        if (w != other.w) return false
        if (h != other.h) return false

        return true
    }

    override fun hashCode(): Int {
        var result = w
        result = 31 * result + h
        return result
    }

    override fun toString(): String {
        return "DocumentAttributeImageSize(w=$w, h=$h)"
    }

    override val constructor get() = 1815593308

    /**
     * Two 4-byte ints of body plus 4 more bytes, giving 12.
     */
    override val encodedSize: Int get() = 4 + 4 + 4

    companion object: TlMessageDecoder<DocumentAttributeImageSize> {
        override val constructor get() = 1815593308

        /**
         * Reads must keep the w, h order of encodeBody, or the two values swap.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): DocumentAttributeImageSize {
            val w = stream.readInt32(true)
            val h = stream.readInt32(true)
            return DocumentAttributeImageSize(w, h)
        }
    }
}
