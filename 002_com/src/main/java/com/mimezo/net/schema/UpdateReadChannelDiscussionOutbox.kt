/*
 * Encodes and decodes a fixed-layout read update made of a channel id, a top message id and a read
 * max id, with no flags or optional fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class UpdateReadChannelDiscussionOutbox(
  public var channelId: Long,
  public var topMsgId: Int,
  public var readMaxId: Int,
) : Update {
  override val constructor: Int
    get() = 1767677564u.toInt()

  /**
   * Writes 16 body bytes; with the constructor id, encodedSize comes to 20.
   */
  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(channelId)
    stream.writeInt32(topMsgId)
    stream.writeInt32(readMaxId)
  }

  // Constructor id followed by the fields.
  override val encodedSize: Int get() = Int.SIZE_BYTES + Long.SIZE_BYTES + Int.SIZE_BYTES + Int.SIZE_BYTES

  public companion object : TlMessageDecoder<UpdateReadChannelDiscussionOutbox> {
    override val constructor: Int
      get() = 1767677564u.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateReadChannelDiscussionOutbox {
      // Arguments are evaluated left to right, matching the write order.
      return UpdateReadChannelDiscussionOutbox(stream.readInt64(true), stream.readInt32(true), stream.readInt32(true))
    }
  }
}
