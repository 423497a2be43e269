/*
 * Models a photo record carried on a TL byte stream. encodeBody writes the fields in a fixed
 * order: the flags word, the ids, the file reference, the date, the sizes vector, an optional
 * video-sizes vector and finally dcId. The companion's unsafeDecodeBody reads them back in that
 * same order. Flag bit 1 carries hasStickers and bit 2 marks that videoSizes is present, so the
 * optional vector is written and read only when that bit is set.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Arrays
import java.util.Objects

// Encoded size of a length-prefixed, padded TL byte field of the given length.
private fun byteFieldSize(length: Int): Int {
    // A length below 254 takes a one-byte prefix and any other length takes four; the total is
    // then rounded up to a multiple of 4, so 10 gives 11 then 12, 254 gives 258 then 260, and 300
    // gives 304 unchanged.
    val prefixed = if (length < 254) length + 1 else length + 4
    val padding = prefixed and 3
    return prefixed + (if (padding == 0) 0 else 4 - padding)
}

data class PhotoItem(
    var hasStickers: Boolean = false,
    override var id: Long = 0,
    var accessHash: Long = 0,
    var fileReference: ByteArray = ByteArray(0),
    var date: Int = 0,
    val sizes: ArrayList<TlMessage> = ArrayList(),
    var videoSizes: ArrayList<TlMessage>? = null,
    var dcId: Int = 0,
) : Photo {
    override val constructor: Int
        get() = 0xfb197a65.toInt()

    override fun encodeBody(stream: AbstractSerializedData) {
        // Bit 2 is set whenever videoSizes is non-null, even for an empty list, and the decoder
        // tests the same bits.
        stream.writeInt32(0 or (if ((videoSizes != null)) 2 else 0) or (if (hasStickers) 1 else 0))
        stream.writeInt64(id)
        stream.writeInt64(accessHash)
        stream.writeByteArray(fileReference)
        stream.writeInt32(date)
        // TL vector constructor, then element count
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(sizes.size)
        for (size in sizes) {
            size.encodeFull(stream)
        }
        if (videoSizes != null) {
            // This is copied to a local because a mutable property cannot be smart-cast after the
            // null check.
            val videoSizeList = videoSizes!!
            stream.writeInt32(0x1cb5c415)
            stream.writeInt32(videoSizeList.size)
            for (videoSize in videoSizeList) {
                videoSize.encodeFull(stream)
            }
        }
        stream.writeInt32(dcId)
    }

    override val encodedSize: Int get() {
        // The 8 covers the vector header and count words, so an empty sizes list still costs 8.
        val sizesSize = 8 + sizes.sumOf { it.encodedSize }
        // The video-size vector adds its own 8 plus its elements only when it is present, matching
        // the guarded write in encodeBody.
        return (videoSizes?.let { list -> 8 + list.sumOf { it.encodedSize } } ?: 0) + (4 + 8 + 8 + byteFieldSize(fileReference.size) + 4 + sizesSize + 4 + 4)
    }

    override fun equals(other: Any?): Boolean {
        // fileReference is compared by content, because a ByteArray's own equals compares
        // identity; hashCode uses Arrays.hashCode so that equal values hash alike.
        return other is PhotoItem && hasStickers == other.hasStickers && id == other.id &&
            accessHash == other.accessHash && Arrays.equals(fileReference, other.fileReference) &&
            date == other.date && sizes == other.sizes && videoSizes == other.videoSizes && dcId == other.dcId
    }

    override fun hashCode(): Int {
        return Objects.hash(hasStickers, id, accessHash, Arrays.hashCode(fileReference), date, sizes, videoSizes, dcId)
    }

    override fun toString(): String {
        return "PhotoItem(hasStickers=" + hasStickers + ", id=" + id + ", accessHash=" + accessHash +
            ", fileReference=" + Arrays.toString(fileReference) + ", date=" + date + ", sizes=" + sizes +
            ", videoSizes=" + videoSizes + ", dcId=" + dcId + ")"
    }

    companion object :
        TlMessageDecoder<PhotoItem> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PhotoItem {
            // Kotlin evaluates constructor arguments left to right, so these reads consume the
            // stream in the order encodeBody wrote it.
            val flags = stream.readInt32(true)
            return PhotoItem(
                (flags and 1) != 0,
                stream.readInt64(true),
                stream.readInt64(true),
                stream.readByteArray(true),
                stream.readInt32(true),
                arrayListOf<TlMessage>().apply {
                    val vectorConstructor = stream.readInt32(true)
                    // A mismatched vector header aborts decoding with UnknownConstructor, which
                    // lists the expected value.
                    if (vectorConstructor != 0x1cb5c415) {
                        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
                    }
                    repeat(stream.readInt32(true)) {
                        add(
                            PhotoSize.unsafeDecodeFull(stream) as TlMessage
                        )
                    }
                },
                if (
                    (flags and 2) != 0
                ) arrayListOf<TlMessage>().apply {
                    // This is reached only when flag bit 2 is set; otherwise nothing is read here
                    // and videoSizes stays null.
                    val vectorConstructor = stream.readInt32(true)
                    if (vectorConstructor != 0x1cb5c415) {
                        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
                    }
                    repeat(stream.readInt32(true)) {
                        add(
                            VideoSize.unsafeDecodeFull(
                                stream
                            ) as TlMessage
                        )
                    }
                } else null,
                stream.readInt32(true)
            )
        }

        override val constructor: Int
            get() = 0xfb197a65.toInt()

    }
}
