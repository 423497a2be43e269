/*
 * Builds, sizes and parses an admin-log query over a channel, with a search string, an optional
 * events filter, an optional list of users, two id bounds and a limit; the reply is parsed as
 * AdminLogResults. Optional fields appear on the wire only when their bit in a leading flags word
 * is set. encodeBody derives that word from which fields are non-null, and unsafeDecodeBody reads
 * it first to decide what follows. Both methods keep the same field order, and encodedSize follows
 * that order too.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.ChannelAdminLogEventsFilter
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputUser
import com.mimezo.tgnet.AbstractSerializedData

public data class GetAdminLog(
  public var channel: InputChannel,
  public var q: String,
  public var eventsFilter: ChannelAdminLogEventsFilter?,
  public var admins: ArrayList<InputUser>?,
  public var maxId: Long,
  public var minId: Long,
  public var limit: Int,
) : TlFunctionSingleton {
  override val constructor: Int
    get() = 870184064

  override fun decodeResponse(stream: AbstractSerializedData): AdminLogResults =
      (AdminLogResults.unsafeDecodeFull(stream) as AdminLogResults)

  public override val encodedSize: Int get() = run {
    var size = Tl.getEncodedSize(
      message = channel,
    )
    // string length prefix plus padding
    size = run {
      val prevSize = size
      size = 0
      q.let {
        size += TlString.encodedSize(it)
        if (size < 254) size++ else size += 4
      }
      prevSize + (if ((size and 3) != 0) 4 - (size and 3) else 0) + size
    }
    size += 4
    size = run {
      val prevSize = size
      size = 4
      // These 4 bytes are counted whether or not eventsFilter is set, while the filter's own size
      // is added only when it is present.
      prevSize + size + (eventsFilter?.encodedSize ?: 0)
    }
    // vector header and elements, only when admins are present
    size = run {
      val prevSize = size
      size = 8
      // A null list adds nothing, but a non-null list adds 8 for the header and count even when it
      // is empty. For example, two 12-byte users give 8 + 24 = 32.
      prevSize + (admins?.fold(size) { acc, it -> acc + it.encodedSize } ?: 0)
    }
    size += 8
    size += 8
    size += 4
    size
  }

  public override fun encodeBody(stream: AbstractSerializedData): Unit = run {
    val bitFlag_eventsFilter_1 = if (eventsFilter != null) 1 shl 0 else 0
    val bitFlag_admins_1 = if (admins != null) 1 shl 1 else 0
    val bitFlag = bitFlag_eventsFilter_1 or bitFlag_admins_1
    stream.writeInt32(bitFlag)
    channel.encodeFull(stream)
    stream.writeString(q)
    // The !! holds because the bit was set above only for a non-null value.
    if (bitFlag_eventsFilter_1 != 0) eventsFilter!!.encodeFull(stream)
    if (bitFlag_admins_1 != 0) {
      val admins = admins!!
      // vector constructor, element count, then the elements
      stream.writeInt32(481674261)
      stream.writeInt32(admins.size)
      for (admin in admins) {
        admin.encodeFull(stream)
      }
    }
    stream.writeInt64(maxId)
    stream.writeInt64(minId)
    stream.writeInt32(limit)
  }

  public companion object : TlMessageDecoder<GetAdminLog> {
    public override val constructor: Int = 870184064

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): GetAdminLog = run {
      val bitFlag = stream.readInt32(true)
      val bitFlag_eventsFilter = (bitFlag and (1 shl 0)) != 0
      val bitFlag_admins = (bitFlag and (1 shl 1)) != 0
      val channel = (InputChannel.unsafeDecodeFull(stream) as InputChannel)
      val q = stream.readString(true)
      val eventsFilter = if (bitFlag_eventsFilter) (ChannelAdminLogEventsFilter.unsafeDecodeFull(stream) as ChannelAdminLogEventsFilter) else null
      val admins = if (bitFlag_admins) run {
        val header = stream.readInt32(true)
        // A wrong vector header stops decoding with UnknownConstructor, which reports the value
        // found as unsigned along with the expected one.
        if (header != 481674261) {
          throw UnknownConstructor(header.toUInt(), intArrayOf(481674261))
        }
        val count = stream.readInt32(true)
        val list = ArrayList<InputUser>()
        // A count of zero or below yields an empty list.
        for (i in 0 until count) {
          list.add(InputUser.unsafeDecodeFull(stream) as InputUser)
        }
        list
      } else null
      val maxId = stream.readInt64(true)
      val minId = stream.readInt64(true)
      val limit = stream.readInt32(true)
      GetAdminLog(channel = channel, q = q, eventsFilter = eventsFilter, admins =
          admins, maxId = maxId, minId = minId, limit = limit)
    }
  }
}
