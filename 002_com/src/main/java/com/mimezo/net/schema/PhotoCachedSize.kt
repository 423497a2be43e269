/*
 * Holds one photo size whose image bytes are carried inline, and converts it to and from the wire
 * form. encodeBody writes type, w, h and the byte array, and the companion reads them back in that
 * order. encodedSize mirrors this layout, and equals, hashCode and toString look at the array's
 * contents rather than its identity.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

/**
 * @param type Field type of [photoCachedSize].
 * @param w Field w of [photoCachedSize].
 * @param h Field h of [photoCachedSize].
 * @param bytes Field bytes of [photoCachedSize].
 */
class PhotoCachedSize(
    override val type: String,
    var w: Int,
    var h: Int,
    var bytes: ByteArray
) : PhotoSize {
    override val encodedSize: Int get() {
        // Constructor, w and h take 12 bytes; type and bytes add their length prefix and padding.
        return (
            (
                    type.let {
                        // Same prefix rule as for other strings: a 1-byte length prefix below 254
                        // bytes and 4 bytes otherwise, then padding to a multiple of 4.
                        val len = TlString.encodedSize(it).let { size -> if (size < 254) size + 1 else size + 4 }
                        len + (len and 3).let { pad -> if (pad == 0) 0 else 4 - pad }
                    } +
                    (4) +
                    (4) +
                    (4)
                ) +
                bytes.let {
                    // The array is sized from its raw length; 2 bytes give 3, padded to 4, and 500
                    // bytes give 504 with no padding.
                    val len = it.size.let { size -> if (size < 254) size + 1 else size + 4 }
                    len + (len and 3).let { pad -> if (pad == 0) 0 else 4 - pad }
                }
                )
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        Tl.run {
            stream.writeString(type)
            stream.writeInt32(w)
            stream.writeInt32(h)
            stream.writeByteArray(bytes)
        }
    }

    override fun equals(other: Any?): Boolean {
        // Uses contentEquals because == on a ByteArray compares references, so two decodes of the
        // same data would otherwise differ.
        if (other is PhotoCachedSize) {
            return type == other.type &&
                    w == other.w &&
                    h == other.h &&
                    bytes.contentEquals(other.bytes)
        }
        return false
    }

    /**
     * contentHashCode keeps the hash consistent with the content-based equals.
     */
    override fun hashCode(): Int = Objects.hash(type, w, h, bytes.contentHashCode())
    override val constructor: Int get() = PhotoCachedSize.constructor

    override fun toString(): String =
        "PhotoCachedSize(type=${type}, w=${w}, h=${h}, bytes=${bytes.contentToString()})"

    companion object : TlMessageDecoder<PhotoCachedSize> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PhotoCachedSize = Tl.run {
            val type: String = stream.readString(true)
            val w: Int = stream.readInt32(true)
            val h: Int = stream.readInt32(true)
            // Read last, matching writeByteArray at the end of encodeBody.
            val bytes: ByteArray = stream.readByteArray(true)
            PhotoCachedSize(type, w, h, bytes)
        }

        override val constructor: Int get() = 0x21E1AD6
    }
}
