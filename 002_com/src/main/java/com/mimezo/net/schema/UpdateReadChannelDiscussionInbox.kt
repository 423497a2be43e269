/*
 * Encodes and decodes a channel-discussion read update whose two broadcast fields travel together
 * behind flag bit 0. encodeBody, encodedSize and unsafeDecodeBody must keep one field order:
 * flags, channel id, top message id, read max id, then the optional broadcast pair.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class UpdateReadChannelDiscussionInbox(
  public var channelId: Long,
  public var topMsgId: Int,
  public var readMaxId: Int,
  public var broadcastId: Long?,
  public var broadcastPost: Int?,
) : Update {
  override val constructor: Int
    get() = 3601962310u.toInt()

  override fun encodeBody(stream: AbstractSerializedData) {
    // Bit 0 is set only when both broadcast fields are present.
    val flags = if (broadcastId != null && broadcastPost != null) 1 else 0
    stream.writeInt32(flags)
    stream.writeInt64(channelId)
    stream.writeInt32(topMsgId)
    stream.writeInt32(readMaxId)
    // If only one broadcast field is set, flags stay 0 and neither is written, so decoding yields
    // null for both.
    if (flags != 0) stream.writeInt64(broadcastId!!)
    if (flags != 0) stream.writeInt32(broadcastPost!!)
  }

  override val encodedSize: Int get() {
    var result = 0
    // Example: with both broadcast fields set, 8 + 4 + 4 + 4 + 8 + 4 + 4 = 36 bytes; without them,
    // 24.
    if (broadcastId != null && broadcastPost != null) {
      result += Long.SIZE_BYTES
      result += Int.SIZE_BYTES
    }
    // Constructor id and flags.
    result += Int.SIZE_BYTES
    result += Int.SIZE_BYTES
    result += Long.SIZE_BYTES
    result += Int.SIZE_BYTES
    result += Int.SIZE_BYTES
    return result
  }

  public companion object : TlMessageDecoder<UpdateReadChannelDiscussionInbox> {
    override val constructor: Int
      get() = 3601962310u.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateReadChannelDiscussionInbox {
      val flags = stream.readInt32(true)
      val hasBroadcast = (flags and 1) != 0
      // Kotlin evaluates arguments left to right, so these reads follow the order in which
      // encodeBody writes.
      return UpdateReadChannelDiscussionInbox(stream.readInt64(true), stream.readInt32(true), stream.readInt32(true),
          if (hasBroadcast) stream.readInt64(true) else null, if (hasBroadcast) stream.readInt32(true) else null)
    }
  }
}
