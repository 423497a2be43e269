/*
 * Holds one 64-bit channelId as an Update; it is encoded as that id alone and decoded by the
 * companion.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class UpdateChannel(var channelId: Long) : Update {
  /**
   * Unlike the other literals here, this value already fits in an Int, so toInt leaves it
   * unchanged.
   */
  override val constructor: Int = 0x635b4c09.toInt()

  /**
   * 8 bytes for channelId plus 4 that encodeBody does not write, matching the constructor.
   */
  override val encodedSize: Int get() = 8 + 4

  override fun encodeBody(stream: AbstractSerializedData) {
      stream.writeInt64(channelId)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateChannel) return false
    if (channelId != other.channelId) return false
    return true
  }

  override fun hashCode(): Int = channelId.hashCode()

  override fun toString(): String = "UpdateChannel(channelId=$channelId)"

  companion object: TlMessageDecoder<UpdateChannel> {
    override val constructor: Int = 0x635b4c09.toInt()


    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateChannel {
      val channelId = stream.readInt64(true)
      return UpdateChannel(
        channelId = channelId
      )
    }
  }
}
