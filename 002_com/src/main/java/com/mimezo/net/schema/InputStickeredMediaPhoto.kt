/*
 * Wraps an input photo as stickered media, in the same way as the document variant. The body is
 * the photo, written through its encodeFull, and decoding reads it back after InputStickeredMedia
 * has matched this constructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class InputStickeredMediaPhoto(var id: InputPhoto) : InputStickeredMedia {
  /**
   * Defaults to InputPhotoNull when no photo is given.
   */
  constructor() : this(InputPhotoNull)

  override val constructor: Int
    get() = 1251549527

  override fun encodeBody(stream: AbstractSerializedData) {
    id.encodeFull(stream)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is InputStickeredMediaPhoto) return false

    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  override fun toString(): String = "InputStickeredMediaPhoto(id=$id)"

  override val encodedSize: Int
    get() {
      var result = 0
      result += id.encodedSize
      // Adds 4 bytes for this object's constructor word beyond the photo's own size.
      result += 4
      return result
    }

  companion object : TlMessageDecoder<InputStickeredMediaPhoto> {
    override val constructor: Int
      get() = 1251549527

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputStickeredMediaPhoto {
      val id = InputPhoto.unsafeDecodeFull(stream)
      return InputStickeredMediaPhoto(id = id)
    }
  }
}
