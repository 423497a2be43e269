/*
 * Reads and writes a profile photo record in TL binary form. A flags word records whether the
 * photo has video and whether a stripped thumbnail follows. encodeBody writes flags, photoId, the
 * optional thumbnail, then dcId, and the companion decoder reads them back in that same order.
 * encodedSize predicts the bytes written, including the constructor. Equality and hashing compare
 * the thumbnail by content rather than by reference.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.custom.UserProfilePhotoItemCustom
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

class UserProfilePhotoItem(
    var hasVideo: Boolean = false,
    var photoId: Long = 0,
    var strippedThumb: ByteArray? = null,
    var dcId: Int = 0,
) : UserProfilePhoto {
    /**
     * Built once per instance while the object is being constructed, with the object itself passed
     * in.
     */
    val custom: UserProfilePhotoItemCustom = UserProfilePhotoItemCustom.create(this)
    override val constructor: Int get() = Companion.constructor
    override fun equals(other: Any?): Boolean = other is UserProfilePhotoItem
        && hasVideo == other.hasVideo
        && photoId == other.photoId
        && strippedThumb contentEquals other.strippedThumb
        && dcId == other.dcId
    override val encodedSize: Int get() = with(Tl) {
        // constructor, flags, photoId and dcId
        var size = 20
        val thumb = strippedThumb
        if (thumb != null) {
            // one length byte below 254 bytes, otherwise four, then padded to a multiple of 4
            val length = if (thumb.size < 254) thumb.size + 1 else thumb.size + 4
            // For example, a 10-byte thumbnail takes 11 bytes, the remainder is 3, and 1 byte of
            // padding brings it to 12, so the total is 32.
            val remainder = length and 3
            size += length + if (remainder != 0) 4 - remainder else 0
        }
        size
    }
    override fun encodeBody(stream: AbstractSerializedData): Unit = with(Tl) {
        // Bit 0 marks video and bit 1 marks a thumbnail; the decoder tests the same bits.
        val flags0 =
            ((if (hasVideo) 1 else 0)) or
            ((if (strippedThumb != null) 2 else 0))
        stream.writeInt32(flags0)
        stream.writeInt64(photoId)
        // The thumbnail is written only when bit 1 is set; otherwise the decoder would read its
        // bytes as dcId.
        if (strippedThumb != null) {
            stream.writeByteArray(strippedThumb!!)
        }
        stream.writeInt32(dcId)
    }
    /**
     * contentHashCode keeps the hash consistent with the contentEquals check in equals, and a null
     * thumbnail hashes to 0.
     */
    override fun hashCode(): Int = Objects.hash(hasVideo, photoId, strippedThumb.contentHashCode(), dcId)
    override fun toString(): String = "UserProfilePhotoItem" +
        "(hasVideo=$hasVideo" +
        ", photoId=$photoId" +
        ", strippedThumb=${strippedThumb.contentToString()}" +
        ", dcId=$dcId" +
        ")"
    companion object : TlMessageDecoder<UserProfilePhotoItem> {
        override val constructor: Int get() = -2100168954
        override fun unsafeDecodeBody(stream: AbstractSerializedData): UserProfilePhotoItem = with(Tl) {
            val flags0 = stream.readInt32(true)
            // Named arguments are evaluated in the order written here, so the stream reads follow
            // the field order that encodeBody uses.
            UserProfilePhotoItem(
                hasVideo = (flags0 and 1) != 0,
                photoId = stream.readInt64(true),
                strippedThumb = if ((flags0 and 2) != 0) stream.readByteArray(true) else null,
                dcId = stream.readInt32(true)
            )
        }
    }
}
