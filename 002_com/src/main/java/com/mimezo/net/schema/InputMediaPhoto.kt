/*
 * Models a media input that points at an existing photo, with an optional time-to-live. The body
 * is a flags word whose bit 0 marks ttlSeconds as present, then the photo's full encoding, then
 * the ttl when set. The companion decoder reads the same parts in the same order, so a change to
 * one side must be mirrored in the other.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class InputMediaPhoto(
    public var id: InputPhoto = InputPhotoNull,
    public var ttlSeconds: Int? = null,
) : InputMedia {
  override val constructor: Int
    get() = -1279654347

  public override fun encodeBody(stream: AbstractSerializedData) {
    // The nullability of ttlSeconds is the only flag; a null value writes 0 and omits the trailing
    // field.
    val flags = ttlSeconds != null
    stream.writeInt32(if (flags) 1 else 0)
    id.encodeFull(stream)
    if (flags) {
      stream.writeInt32(ttlSeconds!!)
    }
  }

  public override val encodedSize: Int get() {
    // 8 covers the constructor word plus the flags word; for example, ttlSeconds = 60 adds 4,
    // giving 12 + id.encodedSize.
    val Constructor = 8
    val common2 = Constructor +     if (ttlSeconds == null) 0 else 4
    
    val common4 = common2 + id.encodedSize
    val common = common4
    return common
  }

  public override fun toString(): String = "InputMediaPhoto(id=${id}, ttlSeconds=${ttlSeconds})"

  public override fun hashCode(): Int {
    var result = 0
    result = result * 31 + id.hashCode()
    // A null ttlSeconds hashes to 0.
    result = result * 31 + ttlSeconds.hashCode()
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InputMediaPhoto) return false
    if (id != other.id) return false
    if (ttlSeconds != other.ttlSeconds) return false
    return true
  }

  public companion object : TlMessageDecoder<InputMediaPhoto> {
    public override val constructor: Int
      get() = -1279654347

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMediaPhoto {
      // Only bit 0 is tested, so any other set bits are ignored.
      val flags = (stream.readInt32(true) and 1) != 0
      val id = InputPhoto.unsafeDecodeFull(stream)
      val ttlSeconds = if (flags) stream.readInt32(true) else null
      return InputMediaPhoto(
        id = id,
        ttlSeconds = ttlSeconds,
      )
    }
  }
}
