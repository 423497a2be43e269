/*
 * Wraps one DataJSON payload as an Update, writing it after the constructor value and reading it
 * back through the companion decoder in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class UpdateBotWebhookJSON(var data: DataJSON) : Update {
  /**
   * The hex literal exceeds Int.MAX_VALUE, so Kotlin types it as Long; toInt keeps its low 32
   * bits, which gives a negative Int.
   */
  override val constructor: Int = 0x8317c0c3.toInt()

  override val encodedSize: Int get() = data.encodedSize + 4

  override fun encodeBody(stream: AbstractSerializedData) {
     data.encodeFull(stream)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateBotWebhookJSON) return false
    if (data != other.data) return false
    return true
  }

  override fun hashCode(): Int = data.hashCode()

  override fun toString(): String = "UpdateBotWebhookJSON(data=$data)"

  companion object: TlMessageDecoder<UpdateBotWebhookJSON> {
    override val constructor: Int = 0x8317c0c3.toInt()


    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateBotWebhookJSON {
      val data = DataJSON.unsafeDecodeFull(stream)
      return UpdateBotWebhookJSON(
        data = data
      )
    }
  }
}
