/*
 * Encodes and decodes a channel inbox read update whose folder id is optional and is signalled by
 * flag bit 0. On the wire it sits after the flags and before the channel id. The no-argument
 * constructor yields no folder and zero counters.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class UpdateReadChannelInbox(
  public var folderId: Int?,
  public var channelId: Long,
  public var maxId: Int,
  public var stillUnreadCount: Int,
  public var pts: Int,
) : Update {
  public constructor() : this(null, 0, 0, 0, 0)

  override val constructor: Int
    get() = 2452516368u.toInt()

  override fun encodeBody(stream: AbstractSerializedData) {
    // A folder id of 0 still sets the flag; only null leaves it out.
    val flags = if (folderId != null) 1 else 0
    stream.writeInt32(flags)
    if (flags != 0) stream.writeInt32(folderId!!)
    stream.writeInt64(channelId)
    stream.writeInt32(maxId)
    stream.writeInt32(stillUnreadCount)
    stream.writeInt32(pts)
  }

  override val encodedSize: Int get() {
    var result = 0
    // Example: with a folder id, 4 + 4 + 4 + 8 + 4 + 4 + 4 = 32 bytes; without one, 28.
    if (folderId != null) result += Int.SIZE_BYTES
    // Constructor id and flags.
    result += Int.SIZE_BYTES
    result += Int.SIZE_BYTES
    result += Long.SIZE_BYTES
    result += Int.SIZE_BYTES
    result += Int.SIZE_BYTES
    result += Int.SIZE_BYTES
    return result
  }

  public companion object : TlMessageDecoder<UpdateReadChannelInbox> {
    override val constructor: Int
      get() = 2452516368u.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateReadChannelInbox {
      val flags = stream.readInt32(true)
      // The folder id is read first when bit 0 is set, because it precedes the channel id.
      return UpdateReadChannelInbox(if ((flags and 1) != 0) stream.readInt32(true) else null, stream.readInt64(true),
          stream.readInt32(true), stream.readInt32(true), stream.readInt32(true))
    }
  }
}
