/*
 * Points to a sticker set's thumbnail as a file location. The nested sticker set is written
 * through its own encodeFull, followed by the 32-bit thumbVersion. Decoding reads the set and then
 * the version, so the field order in encodeBody and unsafeDecodeBody must stay in step. Equality
 * and hashing combine both fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class InputStickerSetThumb(var stickerset: InputStickerSet,
                           var thumbVersion: Int) : InputFileLocation {
  override val constructor: Int
    get() = -1652231205

  override fun encodeBody(stream: AbstractSerializedData) {
    stickerset.encodeFull(stream)
    stream.writeInt32(thumbVersion)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is InputStickerSetThumb) return false

    if (stickerset != other.stickerset) return false
    if (thumbVersion != other.thumbVersion) return false

    return true
  }

  override fun hashCode(): Int {
    var result = stickerset.hashCode()
    result = 31 * result + thumbVersion
    return result
  }

  override fun toString(): String = "InputStickerSetThumb(stickerset=$stickerset, thumbVersion=$thumbVersion)"

  override val encodedSize: Int
    get() {
      var result = 0
      result += stickerset.encodedSize
      // Four bytes for this object's constructor word and four for thumbVersion; the nested set
      // reports its own size through its encodedSize.
      result += 8
      return result
    }

  companion object : TlMessageDecoder<InputStickerSetThumb> {
    override val constructor: Int
      get() = -1652231205

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputStickerSetThumb {
      val stickerset = InputStickerSet.unsafeDecodeFull(stream)
      val thumbVersion = stream.readInt32(true)
      return InputStickerSetThumb(stickerset = stickerset, thumbVersion = thumbVersion)
    }
  }
}
