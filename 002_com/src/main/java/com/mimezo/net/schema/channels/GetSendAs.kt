/*
 * Builds a request carrying a single peer, writes that peer as its whole body, and decodes the
 * reply as SendAsPeers. The companion rebuilds a request by reading one InputPeer.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Unlike GetParticipant and GetParticipants, this class has no no-argument constructor, so a peer
 * must always be supplied.
 */
public class GetSendAs(
  public var peer: InputPeer,
) : TlFunctionSingleton {
  /**
   * Adds the peer's size plus 4 bytes that encodeBody does not write itself.
   */
  public override val encodedSize: Int get() {
    var curContentSize = 0
    curContentSize += peer?.encodedSize ?: 0
    curContentSize += 4
    return curContentSize
  }

  public override fun encodeBody(stream: AbstractSerializedData): Unit {
    peer!!.encodeFull(stream)
  }

  public override fun decodeResponse(stream: AbstractSerializedData): SendAsPeers =
      SendAsPeers.unsafeDecodeFull(stream)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetSendAs) return false

    if (this.peer != other.peer) return false
    return true
  }

  override val constructor: Int get() = GetSendAs.constructor

  /**
   * Uses the peer's hash alone, which matches equals comparing only the peer.
   */
  override fun hashCode(): Int = peer.hashCode()

  override fun toString(): String = "GetSendAs(peer=$peer)"

  public companion object : TlMessageDecoder<GetSendAs> {
    override val constructor: Int get() = 0xdc770ee.toInt()

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): GetSendAs {
      val peer = InputPeer.unsafeDecodeFull(stream)
      return GetSendAs(
        peer = peer,
      )
    }
  }
}
