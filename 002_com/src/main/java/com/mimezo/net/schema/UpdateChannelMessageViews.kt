/*
 * Holds a views count for a message id under a channelId as an Update, with the same layout as the
 * forwards update but its own constructor value. Writing and reading both follow the order
 * channelId, id, views.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class UpdateChannelMessageViews(
  var channelId: Long,
  var id: Int,
  var views: Int
) : Update {
  /**
   * 0xf226ac08 is above Int.MAX_VALUE, so toInt yields its negative two's-complement Int.
   */
  override val constructor: Int = 0xf226ac08.toInt()

  override val encodedSize: Int get() = 8 + 4 + 4 + 4

  override fun encodeBody(stream: AbstractSerializedData) {
      stream.writeInt64(channelId)
      stream.writeInt32(id)
      stream.writeInt32(views)
  }

  /**
   * Compares all three fields, matching hashCode so that equal objects hash alike; because the
   * fields are var, changing one after using the object as a hash key changes its hash.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateChannelMessageViews) return false
    if (channelId != other.channelId) return false
    if (id != other.id) return false
    if (views != other.views) return false
    return true
  }

  override fun hashCode(): Int {
    var result: Int = channelId.hashCode()
    result = 31 * result + id
    result = 31 * result + views
    return result
  }

  override fun toString(): String =
    "UpdateChannelMessageViews(channelId=$channelId, id=$id, views=$views)"

  companion object: TlMessageDecoder<UpdateChannelMessageViews> {
    override val constructor: Int = 0xf226ac08.toInt()


    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateChannelMessageViews {
      val channelId = stream.readInt64(true)
      val id = stream.readInt32(true)
      val views = stream.readInt32(true)
      return UpdateChannelMessageViews(
        channelId = channelId,
        id = id,
        views = views
      )
    }
  }
}
