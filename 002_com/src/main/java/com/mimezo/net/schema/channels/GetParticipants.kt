/*
 * Builds a paged request for a channel's participants from a channel, a participant filter, 32-bit
 * offset and limit values and a 64-bit hash, and decodes the reply as ChannelParticipants.
 * encodeBody writes channel, filter, offset, limit and hash in that order. The companion's
 * unsafeDecodeBody reads them back in the same order, so a field added or moved on one side must
 * be mirrored on the other. equals, hashCode and toString cover all five fields.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.ChannelParticipantsFilter
import com.mimezo.net.schema.ChannelParticipantsFilterNull
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputChannelNull
import com.mimezo.tgnet.AbstractSerializedData

public class GetParticipants(
  public var channel: InputChannel,
  public var filter: ChannelParticipantsFilter,
  public var offset: Int,
  public var limit: Int,
  public var hash: Long,
) : TlFunctionSingleton {
  public constructor() : this(channel = InputChannelNull, filter = ChannelParticipantsFilterNull,
      offset = 0, limit = 0, hash = 0L)

  /**
   * One 4-byte term is counted beyond the two Int32 and one Int64 that encodeBody writes. For
   * example, a channel of 8 bytes and a filter of 4 give 8 + 4 + 4 + 4 + 4 + 8 = 32.
   */
  public override val encodedSize: Int get() {
    var curContentSize = 0
    curContentSize += channel?.encodedSize ?: 0
    curContentSize += 4
    curContentSize += filter?.encodedSize ?: 0
    curContentSize += 4
    curContentSize += 4
    curContentSize += 8
    return curContentSize
  }

  public override fun encodeBody(stream: AbstractSerializedData): Unit {
    channel!!.encodeFull(stream)
    filter!!.encodeFull(stream)
    stream.writeInt32(offset)
    stream.writeInt32(limit)
    stream.writeInt64(hash)
  }

  public override fun decodeResponse(stream: AbstractSerializedData): ChannelParticipants =
      ChannelParticipants.unsafeDecodeFull(stream)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetParticipants) return false

    if (this.channel != other.channel) return false
    if (this.filter != other.filter) return false
    if (this.offset != other.offset) return false
    if (this.limit != other.limit) return false
    if (this.hash != other.hash) return false
    return true
  }

  override val constructor: Int get() = GetParticipants.constructor

  /**
   * For example, a channel hash of 1, filter hash of 2, offset 0, limit 10 and hash 0L give 1,
   * then 33, then 1023, then 31723, then 983413.
   */
  override fun hashCode(): Int {
    var result = channel.hashCode()
    result = 31 * result + filter.hashCode()
    result = 31 * result + offset
    result = 31 * result + limit
    result = 31 * result + hash.hashCode()
    return result
  }

  override fun toString(): String =
      "GetParticipants(channel=$channel, filter=$filter, offset=$offset, limit=$limit, hash=$hash)"

  public companion object : TlMessageDecoder<GetParticipants> {
    /**
     * toInt keeps the 32-bit pattern; this id is below Int.MAX_VALUE, so it stays positive.
     */
    override val constructor: Int get() = 0x77ced9d0.toInt()

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): GetParticipants {
      val channel = InputChannel.unsafeDecodeFull(stream)
      val filter = ChannelParticipantsFilter.unsafeDecodeFull(stream)
      // The offset, limit and hash reads follow the channel and filter, in the exact order and
      // widths encodeBody uses.
      val offset = stream.readInt32(true)
      val limit = stream.readInt32(true)
      val hash = stream.readInt64(true)
      return GetParticipants(
        channel = channel,
        filter = filter,
        offset = offset,
        limit = limit,
        hash = hash,
      )
    }
  }
}
