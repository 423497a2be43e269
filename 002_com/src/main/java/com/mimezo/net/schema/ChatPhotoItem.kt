/*
 * Holds one chat photo record and converts it to and from the binary stream. The companion decoder
 * reads a flags word and then the fields in a fixed order, using flag bits to learn which optional
 * field follows. encodeBody writes the fields back in that same order, and encodedSize must
 * predict those bytes exactly, with the constructor ID included. Equality and hashing compare the
 * thumbnail by content.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.custom.ChatPhotoItemCustom
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Chat photo.
 *
 * @property hasVideo Whether the photo has a video version.
 * @property photoId Photo ID
 * @property strippedThumb Stripped thumbnail, if present.
 * @property dcId DC ID where the photo is stored
 */
class ChatPhotoItem(
  var hasVideo: Boolean,
  var photoId: Long,
  var strippedThumb: ByteArray?,
  var dcId: Int
) : ChatPhoto {
  val custom: ChatPhotoItemCustom = ChatPhotoItemCustom.create(this)

  override val constructor: Int get() = Companion.constructor

  companion object : TlMessageDecoder<ChatPhotoItem> {
    override val constructor: Int get() = 476978193

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ChatPhotoItem {
      val flags: Int = stream.readInt32(true)
      // Bit 1 holds the video flag, while bit 2 only signals that a thumbnail follows, so it has
      // no field of its own.
      val hasVideo: Boolean = flags and 1 != 0
      val hasStrippedThumb: Boolean = flags and 2 != 0
      val photoId: Long = stream.readInt64(true)
      val strippedThumb: ByteArray? =
          if (hasStrippedThumb) stream.readByteArray(true) else null
      val dcId: Int = stream.readInt32(true)
      return ChatPhotoItem(
          hasVideo, photoId, strippedThumb, dcId)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (other !is ChatPhotoItem) return false
    // Byte arrays compare by identity under ==, so the thumbnail uses contentEquals, and hashCode
    // uses contentHashCode to stay consistent with it.
    return hasVideo == other.hasVideo && photoId == other.photoId &&
        strippedThumb contentEquals other.strippedThumb && dcId == other.dcId
  }

  override val encodedSize: Int
    get() {
      // constructor + flags + photoId
      var size = 4 + 4 + 8
      val thumb = strippedThumb
      if (thumb != null) {
        // length prefix plus padding
        var length = thumb.size
        // Example: a 10-byte thumbnail takes 11 bytes with its one-byte prefix, and padding 3
        // rounds it up to 12, so the total is 4+4+8+12+4 = 32. A 300-byte thumbnail takes 304
        // bytes, which is already aligned.
        length += if (length < 254) 1 else 4
        val padding = length and 3
        size += length + (if (padding != 0) 4 - padding else 0)
      }
      size += 4
      return size
    }

  override fun encodeBody(stream: AbstractSerializedData) {
    val flags: Int = (if (hasVideo) 1 else 0) or
        (if (strippedThumb != null) 2 else 0)
    stream.writeInt32(flags)
    stream.writeInt64(photoId)
    if (strippedThumb != null) stream.writeByteArray(strippedThumb!!)
    stream.writeInt32(dcId)
  }

  override fun hashCode(): Int {
    var result = 1
    result = result * 31 + hasVideo.hashCode()
    result = result * 31 + photoId.hashCode()
    result = result * 31 + strippedThumb.contentHashCode()
    result = result * 31 + dcId
    return result
  }

  override fun toString(): String = "ChatPhotoItem(hasVideo=$hasVideo, photoId=$photoId,"+
      " strippedThumb=${strippedThumb.contentToString()}, dcId=$dcId)"
}
