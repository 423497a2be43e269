/*
 * Request holding only a 64-bit hash; equality, hashing and the byte size all depend on that one
 * field, and the reply is parsed as WallPapers.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class GetWallPapers(
	var hash: Long
) : TlFunctionSingleton {
  override val constructor: Int = 127302966

  override val encodedSize: Int
    get() {
      // Fixed at 12: 4 for the Int constructor and 8 for the Int64 hash that encodeBody writes.
      return 4 + 8
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetWallPapers) return false
    if (hash != other.hash) return false
    return true
  }

  override fun hashCode(): Int = hash.hashCode()

  override fun toString(): String =
      "GetWallPapers(hash=$hash)"

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(hash)
  }

  override fun decodeResponse(stream: AbstractSerializedData): WallPapers =
      WallPapers.unsafeDecodeFull(stream)

  companion object : TlMessageDecoder<GetWallPapers> {
    override val constructor: Int = 127302966

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetWallPapers {
      // Reads the same single Int64 that encodeBody writes.
      val _hash = stream.readInt64(true)
      return GetWallPapers(_hash)
    }
  }
}
