/*
 * Builds the request for the discussion message tied to a peer and message id. It encodes the peer
 * and then msgId, and decodes a DiscussionMessage reply. The companion rebuilds the request by
 * reading the fields in the same order.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

data class GetDiscussionMessage(
    public var peer: InputPeer,
    public var msgId: Int
) : TlFunctionSingleton {
  override val constructor: Int = 0x446972fd.toInt()

  override val encodedSize: Int
    get() {
      // constructor id and msgId
      var `$result`: Int = (this.peer?.encodedSize ?: 0).plus(8)
      return `$result`
    }

  override fun equals(other: Any?): Boolean = other is GetDiscussionMessage &&
        this.peer == other.peer &&
        this.msgId == other.msgId

  override fun encodeBody(stream: AbstractSerializedData) {
    // The order is peer and then msgId. unsafeDecodeBody reads in the same order, so the two must
    // change together.
    peer.encodeFull(stream)
    stream.writeInt32(msgId)
  }

  override fun decodeResponse(stream: AbstractSerializedData): DiscussionMessage =
      DiscussionMessage.unsafeDecodeFull(stream)

  public companion object : TlMessageDecoder<GetDiscussionMessage> {
    override val constructor: Int = 0x446972fd.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetDiscussionMessage =
        GetDiscussionMessage(
      peer = InputPeer.unsafeDecodeFull(stream),
      msgId = stream.readInt32(true)
    )
  }
}
