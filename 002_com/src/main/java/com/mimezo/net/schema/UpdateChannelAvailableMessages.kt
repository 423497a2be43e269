/*
 * Pairs a channelId with an availableMinId Int as an Update. encodeBody writes the 8-byte id and
 * then the 4-byte Int, and the companion's unsafeDecodeBody reads them in that same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class UpdateChannelAvailableMessages(
  var channelId: Long,
  var availableMinId: Int
) : Update {
  override val constructor: Int = 0xb23fc698.toInt()

  /**
   * 8 bytes for channelId, 4 for availableMinId, and 4 beyond what encodeBody writes, for 16 in
   * all.
   */
  override val encodedSize: Int get() = 8 + 4 + 4

  override fun encodeBody(stream: AbstractSerializedData) {
      stream.writeInt64(channelId)
      stream.writeInt32(availableMinId)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateChannelAvailableMessages) return false
    if (channelId != other.channelId) return false
    if (availableMinId != other.availableMinId) return false
    return true
  }

  /**
   * Mixes the fields with the 31 multiplier: channelId 1 and availableMinId 5 give Long.hashCode
   * 1, then 31 * 1 + 5 = 36.
   */
  override fun hashCode(): Int {
    var result: Int = channelId.hashCode()
    result = 31 * result + availableMinId
    return result
  }

  override fun toString(): String =
    "UpdateChannelAvailableMessages(channelId=$channelId, availableMinId=$availableMinId)"

  companion object: TlMessageDecoder<UpdateChannelAvailableMessages> {
    override val constructor: Int = 0xb23fc698.toInt()


    override fun unsafeDecodeBody(stream: AbstractSerializedData):
        UpdateChannelAvailableMessages {
      val channelId = stream.readInt64(true)
      val availableMinId = stream.readInt32(true)
      return UpdateChannelAvailableMessages(
        channelId = channelId,
        availableMinId = availableMinId
      )
    }
  }
}
