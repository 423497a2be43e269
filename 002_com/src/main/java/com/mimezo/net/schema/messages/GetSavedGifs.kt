/*
 * Builds a request whose whole body is a single Int64 hash and decodes the reply as SavedGifs. The
 * companion reads that one value back to rebuild a request and supplies the constructor number.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class GetSavedGifs(
    public var hash: Long,
) : TlFunctionSingleton {
  /**
   * The size is 12 bytes, 8 for hash plus 4 for the Int constructor number; with no peer, the size
   * never varies.
   */
  override val encodedSize: Int
    get() {
      return 12
    }

  public override fun decodeResponseRaw(data: AbstractSerializedData): TlMessage =
      super.decodeResponseRaw(data)

  public override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(hash)
  }

  public override fun decodeResponse(stream: AbstractSerializedData): SavedGifs = SavedGifs.unsafeDecodeFull(stream)

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetSavedGifs) return false
    if (hash != other.hash) return false
    return true
  }

  /**
   * hash is the only field equals compares, so equal requests always share a hash code.
   */
  public override fun hashCode(): Int = hash.hashCode()

  public override fun toString(): String = "GetSavedGifs(hash=$hash)"

  override val constructor: Int get() = Companion.constructor

  public companion object : TlMessageDecoder<GetSavedGifs> {
    public override val constructor: Int
      get() = 1559270965

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): GetSavedGifs {
      val tmp0: Long
      tmp0 = stream.readInt64(true)
      return GetSavedGifs(
          hash = tmp0,
      )
    }
  }
}
