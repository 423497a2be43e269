/*
 * Represents a paged request for a user's photos, with the reply decoded through the Photos
 * dispatcher. It writes a user reference, an Int32 offset, an Int64 maximum id and an Int32 limit,
 * in that order. All fields are vars with defaults, so an instance can be created empty and filled
 * in later.
 */
package com.mimezo.net.schema.photos

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputUser
import com.mimezo.net.schema.InputUserNull
import com.mimezo.tgnet.AbstractSerializedData

public data class GetUserPhotos(
    public var userId: InputUser = InputUserNull,
    public var offset: Int = 0,
    public var maxId: Long = 0L,
    public var limit: Int = 0,
) : TlFunctionSingleton {
  override fun encodeBody(stream: AbstractSerializedData): Unit {
    userId.encodeFull(stream)
    stream.writeInt32(offset)
    stream.writeInt64(maxId)
    stream.writeInt32(limit)
  }

  override val encodedSize: Int get() {
    // This starts at 4 for one Int32 outside the body, and the fixed fields add 4 + 8 + 4 = 16.
    // With a 12-byte user reference, the total is 32.
    var result = 4
    result += userId.encodedSize
    result += 4
    result += 8
    result += 4
    return result
  }

  override fun decodeResponse(stream: AbstractSerializedData): Photos =
      Photos.unsafeDecodeFull(stream)

  public override val constructor: Int get() = -1848823128

  public companion object : TlMessageDecoder<GetUserPhotos> {
    override val constructor: Int get() = -1848823128

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetUserPhotos {
      val userId = InputUser.unsafeDecodeFull(stream)

      // Reads follow the write order in encodeBody: user, offset, maxId, limit.
      val offset = stream.readInt32(true)

      val maxId = stream.readInt64(true)

      val limit = stream.readInt32(true)

      return GetUserPhotos(userId = userId, offset = offset, maxId = maxId, limit = limit)
    }
  }
}
