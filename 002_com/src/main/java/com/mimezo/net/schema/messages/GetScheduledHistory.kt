/*
 * Builds a request from a peer and a hash, writes the peer's full encoding followed by the Int64
 * hash, and decodes the reply as Messages. The companion's unsafeDecodeBody reads the same two
 * values in the same order to rebuild a request.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

public class GetScheduledHistory(
    public var peer: InputPeer,
    public var hash: Long,
) : TlFunctionSingleton {
  /**
   * The size depends on the peer: its encodedSize plus 12 bytes, 8 for hash and 4 for the Int
   * constructor number.
   */
  override val encodedSize: Int
    get() {
      val tl = Tl
      var res = peer?.encodedSize ?: 0
      res += 12
      return res
    }

  public override fun decodeResponseRaw(data: AbstractSerializedData): TlMessage =
      super.decodeResponseRaw(data)

  public override fun encodeBody(stream: AbstractSerializedData) {
    this.peer.encodeFull(stream)
    stream.writeInt64(hash)
  }

  public override fun decodeResponse(stream: AbstractSerializedData): Messages = Messages.unsafeDecodeFull(stream)

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetScheduledHistory) return false
    if (peer != other.peer) return false
    if (hash != other.hash) return false
    return true
  }

  /**
   * The result is peer.hashCode() * 31 + hash.hashCode(), built from the same two fields that
   * equals compares.
   */
  public override fun hashCode(): Int {
    var result = peer.hashCode()
    result = result * 31 + hash.hashCode()
    return result
  }

  public override fun toString(): String = "GetScheduledHistory(peer=$peer, hash=$hash)"

  override val constructor: Int get() = Companion.constructor

  public companion object : TlMessageDecoder<GetScheduledHistory> {
    public override val constructor: Int
      get() = -183077365

    /**
     * The peer is decoded first because it comes before hash on the wire and its size varies.
     */
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): GetScheduledHistory {
      val tmp0: InputPeer
      tmp0 = InputPeer.unsafeDecodeFull(stream)
      val tmp1: Long
      tmp1 = stream.readInt64(true)
      return GetScheduledHistory(
          peer = tmp0,
          hash = tmp1,
      )
    }
  }
}
