/*
 * Holds a url, an int size, a MIME type and a list of attribute messages, and moves them to and
 * from the TL binary stream. encodeBody writes the fields in a fixed order, encodedSize predicts
 * how many bytes that takes, and the companion's unsafeDecodeBody reads the fields back in the
 * same order, so all three must change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

class InputWebDocument(
    var url: String,
    var size: Int,
    var mimeType: String,
    var attributes: ArrayList<TlMessage>
) : TlType, TlMessage {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(url)
        stream.writeInt32(size)
        stream.writeString(mimeType)
        // vector constructor, element count, then the elements
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(attributes.size)
        // Each attribute writes its own constructor id through encodeFull, so any TlMessage can be
        // written here, but unsafeDecodeBody reads elements back only through DocumentAttribute.
        for (attribute in attributes) {
            attribute.encodeFull(stream)
        }
    }

    /**
     * The result counts 4 bytes for this object's own constructor id as well as the body, matching
     * the attributes' encodedSize summed below. The 8 in i is that id plus the size field, and t
     * starts at 8 for the vector id and count. Example: a url size of 10 becomes 11 with padding
     * 1, and a mimeType size of 9 becomes 10 with padding 2. That gives i = 12 + 8 + 12 = 32, and
     * with no attributes the total is 40.
     */
    override val encodedSize: Int get() {
        // string length prefix plus alignment padding
        var urlSize = TlString.encodedSize(url)
        urlSize += if (urlSize < 254) 1 else 4
        var urlPadding = urlSize and 3
        if (urlPadding != 0) urlPadding = 4 - urlPadding
        var mimeTypeSize = TlString.encodedSize(mimeType)
        mimeTypeSize += if (mimeTypeSize < 254) 1 else 4
        var mimeTypePadding = mimeTypeSize and 3
        if (mimeTypePadding != 0) mimeTypePadding = 4 - mimeTypePadding
        val i = urlSize + urlPadding + 8 + mimeTypeSize + mimeTypePadding
        var t = 8
        for (tlMessage in attributes) {
            t += tlMessage.encodedSize
        }
        return i + t
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputWebDocument) return false
        return url == other.url &&
                size == other.size &&
                mimeType == other.mimeType &&
                attributes == other.attributes
    }

    override fun hashCode(): Int {
        var hashCode = url.hashCode()
        hashCode = hashCode * 31 + size
        hashCode = hashCode * 31 + mimeType.hashCode()
        hashCode = hashCode * 31 + attributes.hashCode()
        return hashCode
    }

    override fun toString(): String {
        return "InputWebDocument(" +
                "url=$url, " +
                "size=$size, " +
                "mimeType=$mimeType, " +
                "attributes=$attributes)"
    }

    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<InputWebDocument> {
        override val constructor: Int = 0x9bed434d.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputWebDocument {
            val url = stream.readString(true)
            val size = stream.readInt32(true)
            val mimeType = stream.readString(true)
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 0x1cb5c415) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
            }
            val count = stream.readInt32(true)
            // A zero count yields an empty list; a negative count throws IllegalArgumentException
            // before any element is read.
            require(count >= 0) { "Negative vector size: $count" }
            val attributes = ArrayList<TlMessage>()
            for (i in 0 until count) {
                attributes.add(DocumentAttribute.unsafeDecodeFull(stream))
            }
            return InputWebDocument(
                url = url!!,
                size = size,
                mimeType = mimeType!!,
                attributes = attributes
            )
        }
    }
}
