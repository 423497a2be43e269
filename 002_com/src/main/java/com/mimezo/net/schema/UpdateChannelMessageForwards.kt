/*
 * Holds a forwards count for a message id under a channelId as an Update. The fields are written
 * as channelId, id, forwards and read back in that order by the companion, whose constructor must
 * match the instance one.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class UpdateChannelMessageForwards(
  var channelId: Long,
  var id: Int,
  var forwards: Int
) : Update {
  override val constructor: Int = 0xd29a27f4.toInt()

  /**
   * 20 bytes: 8 for channelId, 4 each for id and forwards, and 4 that encodeBody does not write.
   */
  override val encodedSize: Int get() = 8 + 4 + 4 + 4

  override fun encodeBody(stream: AbstractSerializedData) {
      stream.writeInt64(channelId)
      stream.writeInt32(id)
      stream.writeInt32(forwards)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateChannelMessageForwards) return false
    if (channelId != other.channelId) return false
    if (id != other.id) return false
    if (forwards != other.forwards) return false
    return true
  }

  /**
   * channelId 1, id 2 and forwards 3 give 1, then 33, then 31 * 33 + 3 = 1026; larger values
   * simply wrap on Int overflow.
   */
  override fun hashCode(): Int {
    var result: Int = channelId.hashCode()
    result = 31 * result + id
    result = 31 * result + forwards
    return result
  }

  override fun toString(): String =
    "UpdateChannelMessageForwards(channelId=$channelId, id=$id, forwards=$forwards)"

  companion object: TlMessageDecoder<UpdateChannelMessageForwards> {
    override val constructor: Int = 0xd29a27f4.toInt()


    override fun unsafeDecodeBody(stream: AbstractSerializedData):
        UpdateChannelMessageForwards {
      val channelId = stream.readInt64(true)
      val id = stream.readInt32(true)
      val forwards = stream.readInt32(true)
      return UpdateChannelMessageForwards(
        channelId = channelId,
        id = id,
        forwards = forwards
      )
    }
  }
}
