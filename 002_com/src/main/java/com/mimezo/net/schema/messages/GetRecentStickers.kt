/*
 * Builds a request holding an attached switch and a hash, writes it as a flags word followed by an
 * Int64, and decodes the reply as RecentStickers. The Boolean is never written by itself:
 * encodeBody packs it into bit 0 of the flags Int, and unsafeDecodeBody unpacks it from there.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class GetRecentStickers(
    public var attached: Boolean,
    public var hash: Long,
) : TlFunctionSingleton {
  /**
   * The size is a fixed 16 bytes: 4 for the flags word, 8 for hash and 4 for the Int constructor
   * number.
   */
  override val encodedSize: Int
    get() {
      return 16
    }

  public override fun decodeResponseRaw(data: AbstractSerializedData): TlMessage =
      super.decodeResponseRaw(data)

  public override fun encodeBody(stream: AbstractSerializedData) {
    val tl = Tl
    // The flags word is written even when attached is false, as 0 in that case, so a reader can
    // always expect it.
    var _invokedAttached = 0
    if (this.attached) {
      _invokedAttached = _invokedAttached or 1
    }
    stream.writeInt32(_invokedAttached)
    stream.writeInt64(hash)
  }

  public override fun decodeResponse(stream: AbstractSerializedData): RecentStickers = RecentStickers.unsafeDecodeFull(stream)

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetRecentStickers) return false
    if (attached != other.attached) return false
    if (hash != other.hash) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = attached.hashCode()
    result = result * 31 + hash.hashCode()
    return result
  }

  public override fun toString(): String = "GetRecentStickers(attached=$attached, hash=$hash)"

  override val constructor: Int get() = Companion.constructor

  public companion object : TlMessageDecoder<GetRecentStickers> {
    public override val constructor: Int
      get() = -1649852357

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): GetRecentStickers {
      val tl = Tl
      val flags = stream.readInt32(true)
      // Only bit 0 is tested: flags 3 gives attached = true, flags 2 gives false, and the other
      // bits are dropped.
      val attached = flags and 1 != 0
      val tmp1: Long
      tmp1 = stream.readInt64(true)
      return GetRecentStickers(
          attached = attached,
          hash = tmp1,
      )
    }
  }
}
