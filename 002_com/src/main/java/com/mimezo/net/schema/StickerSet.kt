/*
 * Models a sticker set and converts it to and from a flags word, its fixed id, access hash,
 * titles, count and hash, and a few optional parts. The boolean attributes live only in the flags.
 * installedDate follows the flags, and the thumbnail group (thumbs, thumbDcId, thumbVersion) sits
 * between shortName and count. encodedSize, encodeBody and unsafeDecodeBody all walk that same
 * order.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.TlVector
import com.mimezo.tgnet.AbstractSerializedData

/**
 * A sticker set: installedDate under bit 0, archived bit 1, official bit 2, masks bit 3, animated bit 5, videos bit 6; thumbs, thumbDcId and thumbVersion under bit 4.
 */
data class StickerSet(
    val archived: Boolean,
    val official: Boolean,
    val masks: Boolean,
    val animated: Boolean,
    val videos: Boolean,
    val installedDate: Int?,
    val id: Long,
    val accessHash: Long,
    val title: String,
    val shortName: String,
    val thumbs: ArrayList<PhotoSize>?,
    val thumbDcId: Int?,
    val thumbVersion: Int?,
    val count: Int,
    val hash: Int,
) : TlType {
    override val constructor: Int get() = Companion.constructor

    /**
     * The fixed parts are the constructor id, flags, two 8-byte longs, both strings, count and
     * hash. The thumbnail group adds the vector (8 plus each size's encoded length) and two 4-byte
     * ints, but only when all three are non-null.
     */
    override val encodedSize: Int
        get() = 4 +
            4 +
            (installedDate?.let { 4 } ?: 0) +
            8 +
            8 +
            Tl.bytesEncodedSize(title) +
            Tl.bytesEncodedSize(shortName) +
            (if (thumbs != null && thumbDcId != null && thumbVersion != null) 8 + thumbs!!.sumOf { it.encodedSize } else 0) +
            (if (thumbs != null && thumbDcId != null && thumbVersion != null) 4 else 0) +
            (if (thumbs != null && thumbDcId != null && thumbVersion != null) 4 else 0) +
            4 +
            4

    override fun encodeBody(stream: AbstractSerializedData) {
        // installedDate sets bit 1. Bit 16 stands for the thumbnail trio, which is written only
        // when thumbs, thumbDcId and thumbVersion are all non-null, so a partial group is dropped.
        // Example: archived with installedDate gives 2 or 1 = 3.
        stream.writeInt32((if (archived) 2 else 0) or
            (if (official) 4 else 0) or
            (if (masks) 8 else 0) or
            (if (animated) 32 else 0) or
            (if (videos) 64 else 0) or
            (if (installedDate != null) 1 else 0) or
            (if (thumbs != null && thumbDcId != null && thumbVersion != null) 16 else 0))
        installedDate?.let { stream.writeInt32(it) }
        stream.writeInt64(id)
        stream.writeInt64(accessHash)
        stream.writeString(title)
        stream.writeString(shortName)
        if (thumbs != null && thumbDcId != null && thumbVersion != null) TlVector.encodeBox(stream, thumbs!!) { it.encodeFull(stream) }
        if (thumbs != null && thumbDcId != null && thumbVersion != null) stream.writeInt32(thumbDcId!!)
        if (thumbs != null && thumbDcId != null && thumbVersion != null) stream.writeInt32(thumbVersion!!)
        // count and hash are always written last, after any thumbnail group.
        stream.writeInt32(count)
        stream.writeInt32(hash)
    }

    companion object : TlMessageDecoder<StickerSet> {
        override val constructor: Int = -673242758

        override fun unsafeDecodeBody(stream: AbstractSerializedData): StickerSet {
            val flags = stream.readInt32(true)
            val installedDate = if ((flags and 1) != 0) stream.readInt32(true) else null
            val id = stream.readInt64(true)
            val accessHash = stream.readInt64(true)
            val title = stream.readString(true)
            val shortName = stream.readString(true)
            // Bit 16 drives all three thumbnail reads, so a decoded set has the whole group or
            // none of it.
            val thumbs = if ((flags and 16) != 0) TlVector.decodeBox(stream) { PhotoSize.unsafeDecodeFull(stream) } else null
            val thumbDcId = if ((flags and 16) != 0) stream.readInt32(true) else null
            val thumbVersion = if ((flags and 16) != 0) stream.readInt32(true) else null
            val count = stream.readInt32(true)
            val hash = stream.readInt32(true)
            return StickerSet(archived = (flags and 2) != 0, official = (flags and 4) != 0, masks = (flags and 8) != 0, animated = (flags and 32) != 0, videos = (flags and 64) != 0, installedDate = installedDate, id = id, accessHash = accessHash, title = title, shortName = shortName, thumbs = thumbs, thumbDcId = thumbDcId, thumbVersion = thumbVersion, count = count, hash = hash)
        }
    }
}
