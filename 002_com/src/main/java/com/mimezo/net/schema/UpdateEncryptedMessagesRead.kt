/*
 * Update of three integer fields, written by encodeBody and read back by the companion decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateEncryptedMessagesRead internal constructor(
    public val chatId: Int,
    public val maxDate: Int,
    public val date: Int,
) : Update {

  override val constructor: Int = 0x38fe25b7

  /**
   * Three 4-byte fields plus the 4-byte constructor value give 16 bytes.
   */
  override val encodedSize: Int = Int.SIZE_BYTES * 4

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt32(chatId)
    stream.writeInt32(maxDate)
    stream.writeInt32(date)
  }

  companion object : TlMessageDecoder<UpdateEncryptedMessagesRead> {
    override val constructor: Int = 0x38fe25b7

    /**
     * Reads chatId, maxDate, date in the order encodeBody writes them; swapping either side shifts
     * every later value.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateEncryptedMessagesRead {
      val chatId = stream.readInt32(true)
      val maxDate = stream.readInt32(true)
      val date = stream.readInt32(true)
      return UpdateEncryptedMessagesRead(
        chatId = chatId,
        maxDate = maxDate,
        date = date,
      )
    }
  }
}
