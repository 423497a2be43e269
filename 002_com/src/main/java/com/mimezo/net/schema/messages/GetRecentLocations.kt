/*
 * Builds a request carrying a peer, a limit and a hash, writes them to an AbstractSerializedData
 * stream, and decodes the reply as Messages. encodeBody and the companion's unsafeDecodeBody use
 * the same field order: the peer's full encoding, then an Int32 limit, then an Int64 hash. A
 * change to one of them needs the same change to the other and to encodedSize. The companion also
 * serves as the decoder and supplies the constructor number that the instance reports.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

public class GetRecentLocations(
    public var peer: InputPeer,
    public var limit: Int,
    public var hash: Long,
) : TlFunctionSingleton {
  /**
   * The size is the peer's size plus 16 bytes: 4 for limit, 8 for hash, and 4 more, the width of
   * the Int constructor number.
   */
  override val encodedSize: Int
    get() {
      val tl = Tl
      var res = peer?.encodedSize ?: 0
      res += 16
      return res
    }

  public override fun decodeResponseRaw(data: AbstractSerializedData): TlMessage =
      super.decodeResponseRaw(data)

  public override fun encodeBody(stream: AbstractSerializedData) {
    this.peer.encodeFull(stream)
    stream.writeInt32(limit)
    stream.writeInt64(hash)
  }

  public override fun decodeResponse(stream: AbstractSerializedData): Messages = Messages.unsafeDecodeFull(stream)

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetRecentLocations) return false
    if (peer != other.peer) return false
    if (limit != other.limit) return false
    if (hash != other.hash) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = peer.hashCode()
    result = result * 31 + limit
    result = result * 31 + hash.hashCode()
    return result
  }

  public override fun toString(): String = "GetRecentLocations(peer=$peer, limit=$limit, hash=$hash)"

  override val constructor: Int get() = Companion.constructor

  public companion object : TlMessageDecoder<GetRecentLocations> {
    public override val constructor: Int
      get() = 1881817312

    /**
     * Fields are read in the order encodeBody writes them; reading hash before limit would
     * misalign every later byte.
     */
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): GetRecentLocations {
      val tmp0: InputPeer
      tmp0 = InputPeer.unsafeDecodeFull(stream)
      val tmp1: Int
      tmp1 = stream.readInt32(true)
      val tmp2: Long
      tmp2 = stream.readInt64(true)
      return GetRecentLocations(
          peer = tmp0,
          limit = tmp1,
          hash = tmp2,
      )
    }
  }
}
