/*
 * Pairs a single photo with the users it mentions. It encodes the photo followed by a
 * length-prefixed vector of users. The companion reads the photo, verifies the vector header,
 * rejects a negative count, and decodes every element as User. Encoding, however, accepts any
 * TlMessage in the list.
 */
package com.mimezo.net.schema.photos

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

/**
 * This wraps com.mimezo.net.schema.Photo, which shares its simple name, so the field type is
 * fully qualified.
 */
public data class Photo(
    public val photo: com.mimezo.net.schema.Photo,
    public val users: ArrayList<TlMessage>,
) : TlType, TlMessage {
  override fun encodeBody(stream: AbstractSerializedData): Unit {
    photo.encodeFull(stream)
    // vector header: vector constructor id and element count
    stream.writeInt32(481674261)
    stream.writeInt32(users.size)
    for (user in users) {
      user.encodeFull(stream)
    }
  }

  override val encodedSize: Int get() {
    var result = 0
    result += photo.encodedSize
    // This covers 4 bytes for one Int32 outside the body, then 8 for the vector id and count. A
    // 100-byte photo with no users totals 112.
    result += 4
    result += 8
    for (user in users) {
      result += user.encodedSize
    }
    return result
  }

  public override val constructor: Int get() = 539045032

  public companion object : TlMessageDecoder<Photo> {
    override val constructor: Int get() = 539045032

    @Throws(UnknownConstructor::class, IOException::class)
    override fun unsafeDecodeBody(stream: AbstractSerializedData): Photo {
      // The wrapped photo comes before the vector, matching the write order in encodeBody.
      val photo = com.mimezo.net.schema.Photo.unsafeDecodeFull(stream)

      val constructor = stream.readInt32(true)
      if (constructor != 481674261) {
        throw UnknownConstructor(constructor.toUInt(), intArrayOf(481674261))
      }
      val size = stream.readInt32(true)
      // A negative count is rejected rather than letting repeat silently produce an empty list.
      if (size < 0) {
        throw IOException("Invalid vector size: $size")
      }
      val users = ArrayList<TlMessage>()
      repeat(size) {
        users.add(User.unsafeDecodeFull(stream))
      }

      return Photo(photo = photo, users = users)
    }
  }
}
