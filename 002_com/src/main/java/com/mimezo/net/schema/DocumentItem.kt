/*
 * Holds one document record and converts it to and from a binary stream. encodeBody writes a flags
 * word, the fixed fields and then up to three vectors. The companion's unsafeDecodeBody reads them
 * back in the same order, so the two methods must change together. Bits 1 and 2 of the flags say
 * whether the optional thumbs and videoThumbs vectors follow, and attributes is always written.
 * encodedSize predicts the byte count from the same fields, and equals, hashCode and toString use
 * the byte array's contents rather than its reference.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlMessageEncoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException
import java.util.ArrayList
import java.util.Objects

/**
 * All fields are mutable and all feed hashCode, so an instance stored as a hash key must not be
 * changed afterwards.
 */
class DocumentItem(
    @JvmField var id: Long,
    @JvmField var accessHash: Long,
    @JvmField var fileReference: ByteArray,
    @JvmField var date: Int,
    @JvmField var mimeType: String,
    @JvmField var size: Int,
    @JvmField var thumbs: ArrayList<TlMessage>?,
    @JvmField var videoThumbs: ArrayList<TlMessage>?,
    @JvmField var dcId: Int,
    @JvmField var attributes: ArrayList<TlMessage>
) : Document {

    override fun encodeBody(stream: AbstractSerializedData) = with(Tl) {
        val hasThumbs = (thumbs != null)
        val hasVideoThumbs = (videoThumbs != null)
        // The flags come only from whether each list is present. For example, thumbs present with
        // videoThumbs null gives 1, and both present gives 3. An empty but non-null list still
        // sets its bit.
        stream.writeInt32((if (hasThumbs) 1 else 0) or (if (hasVideoThumbs) 2 else 0))
        stream.writeInt64(id)
        stream.writeInt64(accessHash)
        stream.writeByteArray(fileReference)
        stream.writeInt32(date)
        stream.writeString(mimeType)
        stream.writeInt32(size)
        if (hasThumbs) {
            val thumbList = thumbs!!
            // vector constructor, element count, then each element
            stream.writeInt32(481674261)
            stream.writeInt32(thumbList.size)
            // Every element must implement TlMessageEncoder, or the cast throws ClassCastException
            // partway through writing.
            for (item in thumbList) (item as TlMessageEncoder).encodeFull(stream)
        }
        if (hasVideoThumbs) {
            val videoThumbList = videoThumbs!!
            stream.writeInt32(481674261)
            stream.writeInt32(videoThumbList.size)
            for (item in videoThumbList) (item as TlMessageEncoder).encodeFull(stream)
        }
        stream.writeInt32(dcId)
        val attributeList = attributes
        // Attributes are not optional, so this vector is written even when empty, as the
        // constructor followed by a count of zero.
        stream.writeInt32(481674261)
        stream.writeInt32(attributeList.size)
        for (item in attributeList) (item as TlMessageEncoder).encodeFull(stream)
    }

    override val encodedSize: Int get() {
        // absent vectors take no space; present ones add constructor and count before the elements
        val thumbList = thumbs
        var thumbsSize = 0
        if (thumbList != null) {
            // The 8 covers the vector constructor and the count, 4 bytes each.
            thumbsSize = 8
            for (message in thumbList) thumbsSize += message.encodedSize
        }
        val videoThumbList = videoThumbs
        var videoThumbsSize = 0
        if (videoThumbList != null) {
            videoThumbsSize = 8
            for (message in videoThumbList) videoThumbsSize += message.encodedSize
        }
        // length prefix takes 1 byte below 254, otherwise 4 bytes
        var fileReferenceSize = fileReference.size
        // For example, a 10-byte reference becomes 11 with its prefix, and 11 and 3 is 3, so 1
        // padding byte makes 12. A 300-byte reference becomes 304, already a multiple of 4, so it
        // gets no padding.
        fileReferenceSize += if (fileReferenceSize < 254) 1 else 4
        var fileReferencePadding = fileReferenceSize and 3
        if (fileReferencePadding != 0) fileReferencePadding = 4 - fileReferencePadding
        fileReferenceSize += fileReferencePadding

        // The string size follows the same prefix and padding-to-4 rule as the byte array.
        var mimeTypeSize = TlString.encodedSize(mimeType)
        mimeTypeSize += if (mimeTypeSize < 254) 1 else 4
        var mimeTypePadding = mimeTypeSize and 3
        if (mimeTypePadding != 0) mimeTypePadding = 4 - mimeTypePadding
        mimeTypeSize += mimeTypePadding

        var attributesSize = 8
        for (message in attributes) attributesSize += message.encodedSize

        // The fixed terms sum to 36 bytes, which is 4 more than the flags, id, accessHash, date,
        // size and dcId that encodeBody writes.
        return 8 + thumbsSize + videoThumbsSize + 16 + fileReferenceSize + 4 + mimeTypeSize + 8 + attributesSize
    }

    fun getId(): Long = id

    override fun equals(other: Any?): Boolean {
        if (other !is DocumentItem) return false
        // The lists compare element by element, so nested messages must define equality by value
        // for two items to match. A null list and an empty list are never equal.
        return getId() == other.getId()
                && accessHash == other.accessHash
                && fileReference contentEquals other.fileReference
                && date == other.date
                && mimeType == other.mimeType
                && size == other.size
                && thumbs == other.thumbs
                && videoThumbs == other.videoThumbs
                && dcId == other.dcId
                && attributes == other.attributes
    }

    /**
     * Hashes fileReference by content to stay consistent with the contentEquals check in equals.
     */
    override fun hashCode() = Objects.hash(
        getId(), accessHash, fileReference.contentHashCode(),
        date, mimeType, size, thumbs, videoThumbs, dcId, attributes
    )

    override val constructor: Int get() = 512177195

    override fun toString(): String {
        return "DocumentItem(id=$id, accessHash=$accessHash, fileReference=${fileReference.contentToString()}, " +
                "date=$date, mimeType=$mimeType, size=$size, thumbs=$thumbs, videoThumbs=$videoThumbs, " +
                "dcId=$dcId, attributes=$attributes)"
    }

    companion object : TlMessageDecoder<DocumentItem> {

        override val constructor: Int get() = 512177195

        @Throws(UnknownConstructor::class, IOException::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): DocumentItem = with(Tl) {
            // Only bits 1 and 2 are examined, and any other set bits are ignored.
            val flags = stream.readInt32(true)
            val hasThumbs = (flags and 1) != 0
            val hasVideoThumbs = (flags and 2) != 0
            val id = stream.readInt64(true)
            val accessHash = stream.readInt64(true)
            val fileReference = stream.readByteArray(true)
            val date = stream.readInt32(true)
            val mimeType = stream.readString(true)
            val size = stream.readInt32(true)
            val thumbs = if (hasThumbs) {
                // every vector starts with the vector constructor followed by the element count
                val vectorConstructor = stream.readInt32(true)
                if (vectorConstructor != 481674261) {
                    throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
                }
                val count = stream.readInt32(true)
                // A negative count throws IOException, while a count of zero yields an empty list.
                if (count < 0) throw IOException("Invalid vector size: $count")
                val list = ArrayList<TlMessage>()
                // Thumbs are decoded only as PhotoSize, videoThumbs only as VideoSize and
                // attributes only as DocumentAttribute, whatever element types encodeBody wrote.
                for (index in 0 until count) list.add(PhotoSize.unsafeDecodeFull(stream))
                list
            } else null
            val videoThumbs = if (hasVideoThumbs) {
                val vectorConstructor = stream.readInt32(true)
                if (vectorConstructor != 481674261) {
                    throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
                }
                val count = stream.readInt32(true)
                if (count < 0) throw IOException("Invalid vector size: $count")
                val list = ArrayList<TlMessage>()
                for (index in 0 until count) list.add(VideoSize.unsafeDecodeFull(stream))
                list
            } else null
            val dcId = stream.readInt32(true)
            val vectorConstructor = stream.readInt32(true)
            // Any other value throws UnknownConstructor, which lists the one accepted value.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            if (count < 0) throw IOException("Invalid vector size: $count")
            val attributes = ArrayList<TlMessage>()
            for (index in 0 until count) attributes.add(DocumentAttribute.unsafeDecodeFull(stream))
            DocumentItem(
                id, accessHash, fileReference, date, mimeType, size, thumbs, videoThumbs, dcId, attributes
            )
        }
    }
}
